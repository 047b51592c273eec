@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.landing.place

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.usecase.UseCaseResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks whether the given location belongs to an active campaign.
 *
 * The button is enabled only for an active campaign; otherwise the default
 * error message is shown. The result is also sent to the active campaign channel.
 */
internal class LandingPlaceViewModelCheckCampaignAvailableClosure(
    private val model: LandingPlaceViewModel,
    private val geoLatlng: GeoLatLng,
    private val defaultError: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any response other than Success(true), including failures, counts as no campaign.
        val isCampaignAvailable =
            model.campaignUseCase.getCampaignResponse(geoLatlng) == UseCaseResponse.Success(true)
        // LiveData value setters must run on the main thread, hence the switch.
        withContext(Dispatchers.Main) {
            model.buttonEnable.value = isCampaignAvailable
            if (!isCampaignAvailable) {
                model._errorMessage.value = defaultError
            }
        }
        // Runs after the UI update; offer drops the result instead of suspending if the channel
        // cannot take it.
        model.activeCampaignChannel.offer(isCampaignAvailable)
    }
}
