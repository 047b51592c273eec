/*
 * Detaches one location listener by passing it and the mode it was attached with to a weakly held
 * delegate; does nothing once that delegate is collected.
 */
package com.pridatro.location.listener

import com.pridatro.location.model.Mode
import java.lang.ref.WeakReference

internal class LocationUpdatesListenerDetacher(
    private val detacherDelegateReference: WeakReference<LocationListenerDetacherDelegate>,
    private val mode: Mode,
    private val locationListener: LocationListener
) : ListenerDetacher {

    override fun stopListening() {
        detacherDelegateReference.get()?.detachLocationListener(mode, locationListener)
    }
}
