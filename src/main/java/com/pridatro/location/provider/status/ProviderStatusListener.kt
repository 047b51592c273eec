package com.pridatro.location.provider.status

import com.pridatro.location.model.Provider

//provider status map has status at the time of invocation
interface ProviderStatusListener {
    /**
     * Keys are the providers the listener registered for; a value is true when that provider is
     * enabled.
     */
    fun onProviderStatusChange(providerStatusMap: Map<Provider, Boolean>)
}
