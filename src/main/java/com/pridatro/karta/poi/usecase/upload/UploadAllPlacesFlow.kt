/*
 * Turns each listed place into a flow of booleans telling whether its pending upload succeeded,
 * and emits those flows in list order. A place whose poi type name matches no verify type is
 * skipped and emits nothing.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.analytic.eventbuilder.TYPE
import com.pridatro.karta.poi.component.db.model.Place
import com.pridatro.karta.poi.component.db.model.VerifyPoiType
import com.pridatro.karta.poi.component.worker.InnerStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class UploadAllPlacesFlow(
    private val impl: VerifyPlaceSubmissionUseCaseImpl,
    private val list: List<Place>
) {
    /**
     * Written as an extension so that each emit goes to the collector of the flow builder that
     * calls it.
     */
    suspend fun FlowCollector<Flow<Boolean>>.collectPlaces() =
        list.forEach { place ->
            VerifyPoiType.getPoiType(place.poiType.getName())?.let { verifyPoiType ->
                emit(
                    impl.uploadById(
                        daoId = place.id,
                        type = TYPE.PENDING,
                        verifyTaskType = verifyPoiType
                    ).map { it is InnerStatus.Success } // true when this place was uploaded
                )
            }
        }
}
