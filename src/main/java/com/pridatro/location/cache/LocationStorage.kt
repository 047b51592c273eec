/*
 * Declares the persistence contract that backs the cache of the last known location.
 */
package com.pridatro.location.cache

import com.pridatro.location.model.Location

interface LocationStorage {
    fun updateLastKnownLocation(location: Location)
    fun getLastKnownLocation(): Location?
    fun clear()
}
