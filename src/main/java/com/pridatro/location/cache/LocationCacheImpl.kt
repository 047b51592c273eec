package com.pridatro.location.cache

import com.pridatro.location.logger.Logger
import com.pridatro.location.model.Location
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

private const val TAG = "LocationCacheImpl"

class LocationCacheImpl(
    private val locationStorage: LocationStorage,
    private val logger: Logger
) : LocationCache {

    // Cache for the last known location, initially null
    internal var lastKnownLocationCache: Location? = null
    private val lastKnownLocationLock = ReentrantReadWriteLock()

    /**
     * Retrieves the best available last known location, prioritizing the in-memory cache.
     * If the cache is empty, it reads from storage and updates the cache.
     */
    override fun getLastKnownLocation(): Location? {
        logger.d(TAG, "getLastKnownLocation using Cache")

        lastKnownLocationLock.read {
            // On a miss this writes the cache while holding only the read lock, so two readers can
            // both load from storage; each stores the same snapshot. A null result from storage
            // leaves the cache null, so every call retries storage.
            return lastKnownLocationCache ?: locationStorage.getLastKnownLocation().also{
                updateInMemoryLocationCache(it)
            }
        }
    }

    /**
     * Updates the last known location in both memory cache and storage.
     */
    override fun updateLastKnownLocation(location: Location) {
        logger.d(TAG, "updateLastKnownLocation in Cache")
        // Memory and storage are updated under one write lock so a reader never sees the new
        // in-memory value paired with a stale storage read.
        lastKnownLocationLock.write {
            updateInMemoryLocationCache(location)
            locationStorage.updateLastKnownLocation(location)
        }
    }

    /**
     * Clears the last known location from both memory and persistent storage.
     */
    override fun clear() {
        lastKnownLocationLock.write {
            // Setting the cache to null first means the next read falls through to storage, which
            // clear has just emptied.
            updateInMemoryLocationCache(null)
            locationStorage.clear()
        }
    }

    /**
     * Updates the in-memory cache for the last known location.
     */
    private fun updateInMemoryLocationCache(location: Location?) {
        lastKnownLocationCache = location
    }
}
