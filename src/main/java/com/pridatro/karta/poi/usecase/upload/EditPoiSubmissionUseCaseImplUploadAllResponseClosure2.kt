/*
 * Turns a list of places into one merged flow of upload outcomes. Each place whose type name
 * resolves to an EditPoiType is uploaded by id with the PENDING type, and each status it reports
 * becomes true for Success and false otherwise.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.analytic.eventbuilder.TYPE
import com.pridatro.karta.poi.component.db.model.EditPoiType
import com.pridatro.karta.poi.component.db.model.Place
import com.pridatro.karta.poi.component.worker.InnerStatus
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class EditPoiSubmissionUseCaseImplUploadAllResponseClosure2(private val impl: EditPoiSubmissionUseCaseImpl) :
    suspend (List<Place>) -> Flow<Boolean> {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(list: List<Place>): Flow<Boolean> {
        return flow {
            // Places whose type name gives null from getPoiType are skipped and add no inner flow.
            list.forEach { place ->
                EditPoiType.getPoiType(place.poiType.getName())?.let { type ->
                    val statuses: Flow<InnerStatus> =
                        impl.uploadById(place.id, TYPE.PENDING, type)

                    // flattenMerge collects these inner flows concurrently, so results from
                    // different places may interleave.
                    emit(statuses.map { it is InnerStatus.Success })
                }
            }
        }.flattenMerge()
    }

}
