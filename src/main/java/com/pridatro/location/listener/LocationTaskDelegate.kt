/*
 * Cancels a pending location task identified by its result callback.
 */
package com.pridatro.location.listener

import com.pridatro.location.model.LocationResult

interface LocationTaskDelegate {

    fun cancelLocationTask(locationResultCallback: (locationResult: LocationResult) -> Unit)
}
