/*
 * Room entity for one place submission in the places table. Content is stored as text, and status
 * and poiType go through the converters.
 */
package com.pridatro.karta.poi.component.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    tableName = "places",
)
/**
 * SQLite assigns id, because the DAO's raw INSERT omits that column. changeDate starts equal to
 * createDate.
 */
data class Place @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true)
    val id:Long,

    @ColumnInfo(name = "content")
    val content: String,

    @ColumnInfo(name = "status")
    val status: Status,

    @ColumnInfo(name = "poiType")
    val poiType: PoiType,

    @ColumnInfo(name = "changeDate")
    val changeDate: Date,

    @ColumnInfo(name = "createDate")
    val createDate: Date,
)
