/*
 * Turns a flow of stored places into a flow of campaign lookup results, emitting one response per
 * place in upstream order. Nothing runs until collect is called, and each call to collect collects
 * the upstream again.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.Place
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.repo.network.model.SubmitPoi
import com.pridatro.karta.poi.usecase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PoiSubmissionUseCaseImplGetCampaignResponseInlinedMapClosure(
    private val upstream: Flow<Place>,
    private val impl: PoiSubmissionUseCaseImpl
) : Flow<UseCaseResponse<Boolean>> {

    override suspend fun collect(collector: FlowCollector<UseCaseResponse<Boolean>>) {
        // Each stored place is parsed back into its submission to look up the campaign at its location
        upstream.collect {
            val submitPoi = impl.gson.fromJson(it.content, SubmitPoi::class.java)
            // Emitting suspends until the downstream collector has handled the response, so the
            // next place is not parsed before then.
            collector.emit(
                impl.campaignUseCase.getCampaignResponse(
                    GeoLatLng(
                        submitPoi.lat,
                        submitPoi.lng
                    )
                )
            )
        }
    }
}
