/*
 * Turns the repo's inferred-POI flows into suspend calls that each take the flow's single value.
 * Any exception from the flow is logged under TAG and replaced with null. For inferred POIs, that
 * null becomes an empty MarkerPoi list. For rejection, the result is just whether the response is
 * ApiResponse.Success.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.MarkerPoi
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.repo.network.ApiResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single

internal class MissingPlaceUseCaseImpl(
    private val geoCollectionRepo: GeoCollectionRepo,
    internal val logger: Logger,
) : MissingPlaceUseCase {

    override suspend fun getInferredPoisList(location: GeoLatLng): List<MarkerPoi> =
        geoCollectionRepo
            .getInferredPois(location)
            .catch {
                logger.e(TAG, it.message.orEmpty())
                // Emitting null routes a failure down the same path as a null body, so the map
                // below returns an empty list instead of throwing.
                emit(null)
            }
            .map { result ->
                result
                    ?.inferredPois
                    ?.map {
                        // Each inferred POI's poiId becomes missingPoiId, and lat/lng become a
                        // GeoLatLng.
                        MarkerPoi(
                            missingPoiId = it.poiId,
                            name = it.name,
                            location = GeoLatLng(it.lat, it.lng),
                            checked = it.checked,
                        )
                    }.orEmpty()
            }
            .single()

    override suspend fun rejectInferredPoi(missingPoiId: String): Boolean =
        geoCollectionRepo
            .rejectInferredPoi(missingPoiId)
            .catch {
                logger.e(TAG, it.message.orEmpty())
                // Null never matches ApiResponse.Success, so any exception makes this return
                // false.
                emit(null)
            }
            .map { result ->
                result is ApiResponse.Success
            }
            .single()

    companion object {
        internal const val TAG = "MissingPlaceUseCaseImpl"
    }
}
