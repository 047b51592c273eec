/*
 * Room entity for one file attached to a place. Each row points at its place through poiId, which
 * is indexed for the per-place queries. The foreign key cascades the parent's delete to these
 * rows.
 */
package com.pridatro.karta.poi.component.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    tableName = "place_assets",
    foreignKeys = [ForeignKey(entity = Place::class, parentColumns = ["id"], childColumns = ["poiId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("poiId")],
)
/**
 * serverPath stays null until setServerPath fills it. metadata is nullable here, though
 * insertLocal always binds a non-null string. changeDate starts equal to createDate.
 */
data class PlaceAssets @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true)
    val id:Long,

    @ColumnInfo(name = "poiId")
    val poiId: Long,

    @ColumnInfo(name = "localPath")
    val localPath: String,

    @ColumnInfo(name = "serverPath")
    val serverPath: String?,

    @ColumnInfo(name = "status")
    val status: Status,

    @ColumnInfo(name = "metadata")
    val metadata: String?,

    @ColumnInfo(name = "changeDate")
    val changeDate: Date,

    @ColumnInfo(name = "createDate")
    val createDate: Date,
)
