/*
 * Answers whether a campaign exists at a map location by reducing the repository's campaign flow
 * to one result. Both methods log any upstream exception and emit null instead, so a failure
 * becomes false or Fail rather than an exception. The flow must end up with exactly one value for
 * single() to return.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.repo.network.ApiResponse

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single

class CampaignUseCaseImpl constructor(
    private val geoCollectionRepo: GeoCollectionRepo,
    private val logger: Logger
) : CampaignUseCase {

    companion object {
        private const val TAG = "CampaignUseCaseImpl"
        /**
         * An error code of 404 means no campaign, which counts as a successful answer of false,
         * not a failure.
         */
        private const val NO_CAMPAIGN = 404
    }

    override suspend fun isRewardsCampaign(location: GeoLatLng): Boolean {
        return geoCollectionRepo
            .getCampaignV2(location = location)
            .catch { e ->
                logger.e(TAG, e.message.orEmpty())
                emit(null)
            }
            .map {
                // Only a Success whose data reports rewards gives true; Fail and the null from
                // catch both give false.
                it is ApiResponse.Success && it.data.isRewardsPresent()
            }.single()
    }

    override suspend fun getCampaignResponse(location: GeoLatLng): UseCaseResponse<Boolean> {
        return geoCollectionRepo
            .getCampaignV2(location = location)
            .catch { e ->
                logger.e(TAG, e.message.orEmpty())
                emit(null)
            }
            .map {
                when (it) {
                    is ApiResponse.Success -> UseCaseResponse.Success(true)
                    is ApiResponse.Fail ->
                        if (it.errorCode == NO_CAMPAIGN) {
                            // Any other Fail code, and the null from catch (else branch), yields
                            // Fail; every Success yields true without checking rewards.
                            UseCaseResponse.Success(false)
                        } else UseCaseResponse.Fail()
                    else -> {
                        UseCaseResponse.Fail()
                    }
                }
            }.single()
    }
}
