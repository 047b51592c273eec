/*
 * Declares the contract for keeping, reading and clearing a last known location.
 */
package com.pridatro.location.cache

import com.pridatro.location.model.Location

interface LocationCache {
    fun updateLastKnownLocation(location: Location)
    fun getLastKnownLocation(): Location?
    fun clear()
}
