package com.pridatro.location.listener

import com.pridatro.location.provider.status.ProviderStatusListener

/**
 * Delegate used to detach provider status listeners
 */
interface LocationProviderStatusDelegate {

    /**
     * Function used to detach the [ProviderStatusListener]
     *
     * @param providerStatusListener [ProviderStatusListener] instance which needs to be detached
     */
    fun detachLocationProviderStatusListener(providerStatusListener: ProviderStatusListener)
}
