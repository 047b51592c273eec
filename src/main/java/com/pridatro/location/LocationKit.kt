package com.pridatro.location

import com.pridatro.location.listener.ListenerDetacher
import com.pridatro.location.listener.LocationListener
import com.pridatro.location.listener.LocationTask
import com.pridatro.location.mobileservice.MobileServiceApiAvailability
import com.pridatro.location.model.LocationResult
import com.pridatro.location.model.Mode
import com.pridatro.location.model.Provider
import com.pridatro.location.provider.status.ProviderStatusListener
import com.pridatro.location.wifi.WifiScanner

/**
 * LocationKit is the internal entry point of the SDK
 * Clients must use this class to interact with the SDK.
 */
interface LocationKit {

    /**
     * Request location updated using the controlled mode
     * or by the Native OS.
     *
     * @param mode: mode that controlled the requestLocationUpdate behaviour
     * @param locationListener: listener with the callback to receive the locations
     */
    fun requestLocationUpdates(mode: Mode, locationListener: LocationListener): ListenerDetacher

    /**
     * Get the last known location.
     *
     * @param onLocation: listener with a location.
     */
    fun getLastKnownLocation(onLocation: (LocationResult) -> Unit): LocationTask

    /**
     * Need to call this function to be notified if any provider changes status (turn ON/OFF).
     *
     * @param providers: list of providers to listen its status
     * @param providerStatusListener: listener used to notify about the providers status
     */
    fun addLocationProviderStatusListener(providers: List<Provider>,
                                          providerStatusListener: ProviderStatusListener): ListenerDetacher

    /**
     * This method returns the current provider status for the current device.
     */
    fun getProviders(enabledOnly: Boolean = true): List<Provider>

    /**
     * Check if a provider is available.
     *
     * @return true if the provider is available.
     */
    fun isProviderAvailable(provider: Provider): Boolean

    /**
     * Gets Mobile Service availability type
     *
     * @return MobileServiceApiAvailability type
     */
    fun getMobileServiceApiAvailability(): MobileServiceApiAvailability

    /**
     * Gets WifiScanner that is responsible to perform scans
     *
     * @return WifiScanner
     */
    fun getWifiScanner(): WifiScanner
}
