package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import kotlinx.coroutines.flow.firstOrNull

/**
 * Satellite imagery is offered inside the cities the collection service covers: a location counts
 * when it lies in a known city, given by its id or else resolved from the location.
 */
class SatelliteImageryCheckUseCaseImpl(
    private val geoCollectionRepo: GeoCollectionRepo,
    private val logger: Logger
) : SatelliteImageryCheckUseCase {

    /**
     * An empty resolve flow or a missing city id gives 0, which counts as outside any covered
     * city.
     */
    override suspend fun isSatelliteImageryEnabledForCityOrLocation(cityId: Int?, location: GeoLatLng): Boolean {
        // A positive city id counts as covered with no lookup; zero or negative ids fall through
        // to resolving the location.
        if (cityId != null && cityId > 0) return true
        // A failed lookup leaves the imagery off.
        return try {
            (geoCollectionRepo.resolveLocation(location).firstOrNull()?.cityId ?: 0) > 0
        } catch (e: Exception) {
            logger.e(TAG, e.message ?: "")
            false
        }
    }

    companion object {
        private const val TAG = "SatelliteImageryCheck"
    }
}
