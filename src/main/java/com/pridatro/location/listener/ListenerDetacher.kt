package com.pridatro.location.listener

/**
 * Defines the interface required to detach a listener that was attached before.
 */
interface ListenerDetacher {

    /**
     * Function to detach the [LocationListener] or the [ProviderStatusListener] that was attached before
     */
    fun stopListening()
}
