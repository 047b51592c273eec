/*
 * Declares suspending campaign checks, each keyed by one map location.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

interface CampaignUseCase {
    suspend fun getCampaignResponse(location: GeoLatLng): UseCaseResponse<Boolean>

    /**
     * Unlike getCampaignResponse, returns a bare Boolean rather than a UseCaseResponse.
     */
    suspend fun isRewardsCampaign(location: GeoLatLng): Boolean
}
