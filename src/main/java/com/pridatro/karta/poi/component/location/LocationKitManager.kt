package com.pridatro.karta.poi.component.location

import android.location.Location
import com.pridatro.location.model.Provider
import com.pridatro.location.wifi.WifiScanner
import kotlinx.coroutines.flow.Flow

/**
 * Access to location data: a Wi-Fi scanner, the last known location, a flow of updates, provider
 * status and whether location is enabled.
 */
interface LocationKitManager {

    fun getWifiScanner(): WifiScanner

    /**
     * Throws the location kit's error when no last known location is available.
     */
    suspend fun lastKnownLocation(): Location

    suspend fun locationUpdates(geoLocationRequest: GeoLocationRequest): Flow<Location>

    /**
     * The flow emits a map from each requested provider to whether it is enabled.
     */
    suspend fun locationProviderStatus(providers: List<Provider>): Flow<Map<Provider, Boolean>>

    fun isLocationEnabled(): Boolean
}
