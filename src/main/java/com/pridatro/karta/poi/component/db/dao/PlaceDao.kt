/*
 * Room queries for the places table. insert adds a place as PENDING with text content and a
 * PoiType, and setStatus moves places between statuses in batches. Places can be deleted by id and
 * observed as Flows. Reads that filter by type take a list, so a caller can match types from
 * several enum families in one query. Each type is bound through the converter as its name.
 */
package com.pridatro.karta.poi.component.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.pridatro.karta.poi.component.db.model.EditPoiType
import com.pridatro.karta.poi.component.db.model.Place
import com.pridatro.karta.poi.component.db.model.PlaceWithAssets
import com.pridatro.karta.poi.component.db.model.PoiType
import com.pridatro.karta.poi.component.db.model.Status
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * insert defaults to EDIT_POI and writes createDate into both date columns. It returns the
 * generated row id.
 */
@Dao
interface PlaceDao {

    /*
     * =================
     * Write:
     * =================
    */

    @Query("INSERT INTO places (content, status, poiType, changeDate, createDate) VALUES (:content, :status, :poiType, :createDate, :createDate)")
    fun insert(
        content: String,
        status: Status = Status.PENDING,
        poiType: PoiType = EditPoiType.EDIT_POI,
        createDate: Date = Date(),
    ): Long

    /**
     * Updates changeDate along with status for every id in the array.
     */
    @Query("UPDATE places SET status = :status, changeDate= :changeDate where id in (:ids)")
    fun setStatus(
        ids:Array<Long>,
        status: Status,
        changeDate: Date = Date(),
    )

    /**
     * The place_assets schema declares ON DELETE CASCADE on poiId, so deleting a place also
     * targets its asset rows.
     */
    @Query("DELETE FROM places WHERE id = :poiId")
    fun delete(poiId: Long)

    /*
     * =================
     * Read:
     * =================
    */
    @Transaction
    @Query("SELECT * from places WHERE id = :poiId")
    fun getWithAssets(
        poiId: Long,
    ) : Flow<PlaceWithAssets>

    @Transaction
    @Query("SELECT * from places WHERE status = :status and poiType in (:poiType)")
    fun getPendingPoi(
        status: Status = Status.PENDING,
        poiType: List<PoiType>
    ) : Flow<List<PlaceWithAssets>>

    @Query("SELECT * from places WHERE id = :poiId")
    fun getPoi(
        poiId: Long,
    ) : Flow<Place>

    /**
     * Uses the same filter as getPendingPoi but without the asset relation, so it returns bare
     * Place rows.
     */
    @Query("SELECT * from places WHERE status = :status and poiType in (:poiType)")
    fun getReadyToSubmit(
        status: Status = Status.PENDING,
        poiType: List<PoiType>
    ): Flow<List<Place>>
}
