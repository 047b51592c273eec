package com.pridatro.location.listener

import com.pridatro.location.model.Mode

/**
 * Delegate used to detach location listeners
 */
interface LocationListenerDetacherDelegate {

    /**
     * Function used to detach the [LocationListener]
     *
     * @param mode [Mode] the listener was attached with
     * @param locationListener [LocationListener] instance which needs to be detached
     */
    fun detachLocationListener(mode: Mode, locationListener: LocationListener)
}
