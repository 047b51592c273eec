/*
 * Detaches one provider status listener through a weakly held delegate; if the delegate has been
 * garbage collected, stopListening silently does nothing, and repeated calls simply forward again.
 */
package com.pridatro.location.listener

import com.pridatro.location.provider.status.ProviderStatusListener
import java.lang.ref.WeakReference

internal class ProviderStatusListenerDetacher(
    private val locationProviderStatusDelegate: WeakReference<LocationProviderStatusDelegate>,
    private val providerStatusListener: ProviderStatusListener
) : ListenerDetacher {

    override fun stopListening() {
        locationProviderStatusDelegate.get()?.detachLocationProviderStatusListener(
            providerStatusListener
        )
    }
}
