package com.pridatro.location.listener

import com.pridatro.location.model.LocationResult

/**
 * Defines the location listener interface which is used to propagate the location updates to the
 * corresponding listeners
 */
interface LocationListener {

    /**
     * Callback function used to propagate the location updates to the corresponding listeners
     */
    fun onLocationResult(locationResult: LocationResult)
}
