/*
 * Reverse-geocodes a coordinate into a ReverseGeoItem. Repository errors are logged and replaced
 * by a null response. The street and city id come from the first returned place, and the flow's
 * one value is returned.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.ReverseGeoItem
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.repo.network.model.ReverseGeoResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single

class ReverseGeoUseCaseImpl(
    private val geoCollectionRepo: GeoCollectionRepo,
    val defaultName: String,
    val logger: Logger
) : ReverseGeoUseCase {

    companion object {
        const val TAG = "ReverseGeoUseCaseImpl"
        private const val INVALID_STREET_NAME = "Unnamed Rd"
    }

    override suspend fun reverseGeo(location: GeoLatLng): ReverseGeoItem {
        // single() waits for the flow to complete and throws unless it emitted exactly one value.
        return geoCollectionRepo.getReverseGeo(location)
            .catch {
                logger.e(TAG, it.message ?: "")
                // Emitting null after logging lets the mapping below build a fallback item rather
                // than pass the error to the caller.
                emit(null)
            }
            .map { response: ReverseGeoResponse? ->
                val placeName = response?.places?.firstOrNull()?.street ?: defaultName
                val cityId = response?.places?.firstOrNull()?.cityId
                // An unnamed road is reported as an empty location
                if (placeName == INVALID_STREET_NAME) {
                    ReverseGeoItem(streetName = "", cityId = cityId)
                } else {
                    ReverseGeoItem(streetName = placeName, cityId = cityId)
                }
            }.single()
    }
}
