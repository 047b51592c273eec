/*
 * Room queries for the place_assets table, which holds files attached to a place row through
 * poiId. insertLocal adds a row with its local path and no server path. setServerPath and
 * setStatus then update rows by id, and both refresh changeDate. Reads go per place or across all
 * places, as one-shot lists or as Flows that emit again when the table changes.
 */
package com.pridatro.karta.poi.component.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.pridatro.karta.poi.component.db.model.PlaceAssets
import com.pridatro.karta.poi.component.db.model.Status
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * insertLocal binds createDate into both date columns, so a new row's changeDate equals its
 * createDate. It returns the new row id, which the update and delete methods key on.
 */
@Dao
interface PlaceAssetsDao {


    /*
     * =================
     * Write:
     * =================
    */
    @Query("INSERT INTO place_assets (poiId, localPath, serverPath, status, metadata, changeDate, createDate) VALUES (:poiId, :localPath, NULL, :status, :metadata, :createDate, :createDate)")
    fun insertLocal(
        poiId: Long,
        localPath: String,
        status: Status = Status.PENDING,
        metadata: String,
        createDate: Date = Date(),
    ): Long


    /**
     * Writing changeDate here moves the row in every read that orders by changeDate.
     */
    @Query("UPDATE place_assets SET serverPath=:serverPath, changeDate=:changeDate  WHERE id = :id")
    fun setServerPath(
        id:Long,
        serverPath: String,
        changeDate: Date = Date(),
    )

    /**
     * Takes an array so that a batch of rows moves to one status in a single statement.
     */
    @Query("UPDATE place_assets SET status=:status, changeDate=:changeDate  WHERE id IN (:ids)")
    fun setStatus(
        ids:Array<Long>,
        status: Status,
        changeDate: Date = Date(),
    )

    @Query("DELETE from place_assets WHERE id = :id")
    fun delete(
        id:Long,
    )

    /*
     * =================
     * Read:
     * =================
    */
    @Query("SELECT * from place_assets WHERE poiId = :poiId AND status = :status order by changeDate")
    fun getPendingSubmissionById(
        poiId: Long,
        status: Status = Status.PENDING,
    ) : List<PlaceAssets>

    /**
     * Returns localPath, and the list includes rows from
     * every status.
     */
    @Query("SELECT localPath from place_assets WHERE poiId = :poiId order by changeDate")
    fun getLocalAssetsPath(
        poiId: Long,
    ) : List<String>

    /**
     * The Flow emits the full PENDING list again after any change to place_assets, not only
     * changes to matching rows.
     */
    @Query("SELECT * from place_assets WHERE status = :status order by changeDate")
    fun getPendingSubmission(
        status: Status = Status.PENDING,
    ) : Flow<List<PlaceAssets>>

    @Query("SELECT count(*) from place_assets WHERE status = :status order by changeDate")
    fun getPendingSubmissionCount(
        status: Status = Status.PENDING,
    ) : Flow<Long>

    /**
     * poiId is nullable, but in SQL `poiId = NULL` is never true, so passing null gives a count of
     * 0.
     */
    @Query("SELECT count(*) from place_assets WHERE status = :status AND poiId = :poiId order by changeDate")
    fun getPendingSubmissionCountById(
        poiId: Long?,
        status: Status = Status.PENDING,
    ) : Flow<Long>
}
