/*
 * Declares operations that store photo submissions against a place id, insert, delete and
 * re-status places, and read places with their assets or by PoiType. The reads return Flows, while
 * submitAssets and setPoiTypeToPending suspend.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.db.model.Place
import com.pridatro.karta.poi.component.db.model.PlaceWithAssets
import com.pridatro.karta.poi.component.db.model.PoiType
import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.model.PhotoSubmission
import kotlinx.coroutines.flow.Flow

public interface PlaceAssetUseCase {

    public fun saveAssetsToDatabase(
        assets: List<PhotoSubmission>,
        id: Long
    )

    public suspend fun submitAssets(id: Long): Boolean

    public fun getPlaceWithAssets(poiId: Long): Flow<PlaceWithAssets>

    public fun getPlaceReadyToSubmit(poiType: List<PoiType>): Flow<List<Place>>

    public fun setPlaceStatus(id: Long, status: Status)

    public suspend fun setPoiTypeToPending(poiTypes: List<PoiType>)

    public fun delete(id: Long)

    public fun insertPlace(content: String, poiType: PoiType): Long
}
