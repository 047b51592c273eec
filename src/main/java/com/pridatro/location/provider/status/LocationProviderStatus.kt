/*
 * Defines how callers list location providers, check whether one is available, and subscribe or
 * unsubscribe for status changes; enabledOnly defaults to true.
 */
package com.pridatro.location.provider.status

import com.pridatro.location.model.Provider

interface LocationProviderStatus {
    fun getLocationProviders(enabledOnly: Boolean = true): List<Provider>
    fun isLocationProviderAvailable(provider: Provider): Boolean
    fun addListener(providers: List<Provider>, providerStatusListener: ProviderStatusListener)
    fun removeListener(providerStatusListener: ProviderStatusListener)
}
