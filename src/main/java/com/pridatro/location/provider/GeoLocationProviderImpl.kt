/*
 * Combines the Play Services and native OS location providers and caches every OS fix. When Wi-Fi
 * augmented GPS is enabled, it returns a corrected location in place of the OS one whenever the
 * comparator judges the correction better. getLastKnownLocation and the listeners built by
 * createInternalLocationListener follow one path: update the cache, hand out the corrected or raw
 * result, record latestOSLocation, then ask LocationCorrectionUsecase for a correction, limited by
 * a minimum interval. A valid correction is stored in correctedLocation under a read-write lock
 * for later results, and it is pushed to the corrected-location listener only if it beats the
 * newest OS fix.
 */
package com.pridatro.location.provider

import com.pridatro.location.analytics.LocationKitAnalytics
import com.pridatro.location.cache.LocationCache
import com.pridatro.location.config.LocationKitConfig
import com.pridatro.location.corrector.LocationComparator
import com.pridatro.location.listener.InternalLocationListener
import com.pridatro.location.listener.holder.LocationListenerHolder
import com.pridatro.location.logger.Logger
import com.pridatro.location.model.LKErrorType
import com.pridatro.location.model.Location
import com.pridatro.location.model.LocationProviderSource
import com.pridatro.location.model.LocationResult
import com.pridatro.location.model.Mode
import com.pridatro.location.network.dto.LocationCorrectionResponse
import com.pridatro.location.provider.playservices.PlayServicesLocationProvider
import com.pridatro.location.util.GeoLocationUtil
import com.pridatro.location.util.GeoLocationUtilImpl
import com.pridatro.location.util.createLocationResultWithError
import com.pridatro.location.util.isGeoCoordinateValid
import com.pridatro.location.wifi.correction.LocationCorrectionUsecase
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

private const val TAG = "GeoLocationProviderImpl"

private const val FUSED_LOCATION_PROVIDER = "FLP"

private const val NATIVE_LOCATION_MANAGER = "LM"

internal class GeoLocationProviderImpl(
    private val nativeLocationProvider: LocationProvider,
    private val playServicesLocationProvider: PlayServicesLocationProvider,
    private val locationCache: LocationCache,
    private val isPlayServicesAvailable: Boolean,
    private val locationKitAnalytics: LocationKitAnalytics,
    private val locationKitConfig: LocationKitConfig,
    private val locationComparator: LocationComparator,
    private val locationCorrectionUsecase: LocationCorrectionUsecase,
    private val logger: Logger,
    private val analytics: LocationKitAnalytics,
    private val geoLocationUtil: GeoLocationUtil = GeoLocationUtilImpl()
) : GeoLocationProvider {

    /**
     * Receives corrections from rectifyOSLocationAndNotifyAllListeners; while it is null,
     * corrections are still stored in correctedLocation but are not pushed.
     */
    private var correctedLocationEventListener: InternalLocationListener? = null
    /**
     * Holds one listener per Mode, written by requestLocationUpdates; removeLocationUpdates takes
     * the same instance out to stop updates at the provider.
     */
    internal val internalLocationListenerMap = ConcurrentHashMap<Mode, InternalLocationListener>()

    /**
     * Last accepted correction, written only in getRectifiedLocation under the write lock and read
     * in getCorrectedLocationResult under the read lock; it is never cleared, so it stays a
     * candidate until the comparator prefers an OS fix.
     */
    internal var correctedLocation: Location? = null
    private val correctedLocationLock = ReentrantReadWriteLock()

    // Latest location received from the OS. A corrected location is only passed on
    // when it is better than this one, so corrections for older OS locations are dropped.
    private var latestOSLocation: Location? = null

    /**
     * Epoch milliseconds of the last correction request; because it starts at 0, the first elapsed
     * time equals the whole current epoch time, so the first request passes any ordinary
     * threshold.
     */
    internal var lastLocationCorrectionAPIRequestTime = 0L
    /**
     * Counts requests suppressed by the throttle since the last allowed one; the count is reported
     * and reset when the next request goes out.
     */
    private var numberOfLocationCorrectionRequestSkipped = 0
    /**
     * Tries Play Services first when it is available; a null location from it, or no Play
     * Services, falls through to getNativeOrCachedLocation.
     */
    override fun getLastKnownLocation(onLocation: (LocationResult) -> Unit) {
        logger.d(TAG, "Called getLastKnownLocation")
        if (isPlayServicesAvailable) {
            playServicesLocationProvider.getLastKnownLocation { locationResult ->
                val location = locationResult.location
                if (location != null) {
                    updateCache(location)
                    // The caller gets its answer before the correction request starts, so this
                    // answer can only use a correction stored by an earlier request.
                    onLocation(getCorrectedLocationResult(locationResult, location, true))
                    locationKitAnalytics.sendLocationFromPlayService()
                    if (locationKitConfig.wifiAugmentedGPSEnabled) {
                        // Set before the request so that the correction callback compares against
                        // the newest OS fix, which may be newer than location by the time the
                        // response arrives.
                        latestOSLocation = location
                        rectifyOSLocationAndNotifyAllListeners(location, FUSED_LOCATION_PROVIDER)
                    }
                } else {
                    getNativeOrCachedLocation(onLocation)
                }
            }
        } else {
            getNativeOrCachedLocation(onLocation)
        }
    }

    /**
     * Tries the native provider first, then the cache, then returns an UnknownLocation error; each
     * outcome sends its own analytics event.
     */
    private fun getNativeOrCachedLocation(onLocation: (LocationResult) -> Unit) {
        nativeLocationProvider.getLastKnownLocation { locationResult ->
            val location = locationResult.location
            if (location != null) {
                updateCache(location)
                onLocation(getCorrectedLocationResult(locationResult, location, true))
                locationKitAnalytics.sendLocationFromNativeOS()
                if (locationKitConfig.wifiAugmentedGPSEnabled) {
                    latestOSLocation = location
                    rectifyOSLocationAndNotifyAllListeners(location, NATIVE_LOCATION_MANAGER)
                }
            } else {
                // A cached location is returned as it is: it is not corrected, not cached again,
                // and starts no correction request.
                val cachedLocation = locationCache.getLastKnownLocation()
                if (cachedLocation != null) {
                    onLocation(LocationResult(cachedLocation, null))
                    locationKitAnalytics.sendLocationFromCache()
                } else {
                    onLocation(createLocationResultWithError(LKErrorType.UnknownLocation, "Location not found"))
                    locationKitAnalytics.sendLocationError()
                }
            }
        }
    }

    /**
     * Returns a new result holding correctedLocation when Wi-Fi augmentation is on and the
     * comparator picks it over osLocation; otherwise it returns osLocationResult unchanged.
     */
    private fun getCorrectedLocationResult(
        osLocationResult: LocationResult,
        osLocation: Location,
        isLastKnownLocation: Boolean,
    ): LocationResult {
        if (locationKitConfig.wifiAugmentedGPSEnabled) {
            correctedLocationLock.read {
                val betterLocation = locationComparator.identifyBetterLocation(osLocation, correctedLocation)
                // Requiring a non-null correctedLocation means that a missing correction always
                // yields the OS result.
                if (correctedLocation != null && betterLocation == correctedLocation) {
                    logger.d(TAG, "Used Corrected location")
                    analytics.sendWifiLocationCorrectionOk(osLocation.horizontalAccuracy, isLastKnownLocation)
                    // The return inside read leaves both the lambda and the method, and the inline
                    // read releases the lock on the way out.
                    return LocationResult(betterLocation, null)
                }
            }
        }
        return osLocationResult
    }

    /**
     * Chooses the provider from mode.locationProviderSource, wraps the holder in a listener tagged
     * with the provider name, registers it and stores it under mode; any source other than FUSED,
     * NATIVE or DEFAULT registers nothing.
     */
    override fun requestLocationUpdates(mode: Mode, locationListenerHolder: LocationListenerHolder) {
        logger.d(TAG, "Called requestLocationUpdates")
        when (mode.locationProviderSource) {
            LocationProviderSource.FUSED -> {
                logger.d(TAG, "request updates with Fused")
                val internalLocationListener = createInternalLocationListener(
                    locationListenerHolder,
                    FUSED_LOCATION_PROVIDER,
                )
                playServicesLocationProvider.requestLocationUpdates(mode, internalLocationListener)
                // Requesting an equal Mode again replaces the stored entry.
                internalLocationListenerMap[mode] = internalLocationListener
                analytics.sendLocationUpdatesProviderPlayServices(mode.toString())
            }
            LocationProviderSource.NATIVE -> {
                logger.d(TAG, "request updates with Native")
                val internalLocationListener = createInternalLocationListener(
                    locationListenerHolder,
                    NATIVE_LOCATION_MANAGER,
                )
                nativeLocationProvider.requestLocationUpdates(mode, internalLocationListener)
                internalLocationListenerMap[mode] = internalLocationListener
                analytics.sendLocationUpdatesProviderNative(mode.toString())
            }
            // DEFAULT is resolved by isPlayServicesAvailable; because that flag is fixed at
            // construction, removeLocationUpdates chooses the same provider for this mode.
            LocationProviderSource.DEFAULT -> {
                logger.d(TAG, "request updates using Default - isPlayServicesAvailable $isPlayServicesAvailable")
                val internalLocationListener = createInternalLocationListener(
                    locationListenerHolder,
                    if (!isPlayServicesAvailable) NATIVE_LOCATION_MANAGER else FUSED_LOCATION_PROVIDER,
                )

                if (isPlayServicesAvailable) {
                    playServicesLocationProvider.requestLocationUpdates(mode, internalLocationListener)
                    analytics.sendLocationUpdatesProviderPlayServices(mode.toString())
                } else {
                    nativeLocationProvider.requestLocationUpdates(mode, internalLocationListener)
                    analytics.sendLocationUpdatesProviderNative(mode.toString())
                }
                internalLocationListenerMap[mode] = internalLocationListener
            }
            else -> {}
        }
    }

    /**
     * Does nothing when no listener is stored for mode; otherwise the removed listener goes back
     * to the provider chosen by the same rules as in requestLocationUpdates.
     */
    override fun removeLocationUpdates(mode: Mode) {
        internalLocationListenerMap.remove(mode)?.let { internalLocationListener ->
            when (mode.locationProviderSource) {
                LocationProviderSource.FUSED -> {
                    playServicesLocationProvider.removeLocationUpdates(internalLocationListener)
                    logger.d(TAG, "removed updates with Fused")
                }
                LocationProviderSource.NATIVE -> {
                    nativeLocationProvider.removeLocationUpdates(internalLocationListener)
                    logger.d(TAG, "removed updates with Native")
                }
                LocationProviderSource.DEFAULT -> {
                    logger.d(TAG, "removed updates with Default")
                    if (isPlayServicesAvailable) {
                        playServicesLocationProvider.removeLocationUpdates(internalLocationListener)
                    } else {
                        nativeLocationProvider.removeLocationUpdates(internalLocationListener)
                    }
                }
                else -> {}
            }
        }
    }

    override fun setCorrectedLocationEventListener(correctedLocationEventListener: InternalLocationListener) {
        this.correctedLocationEventListener = correctedLocationEventListener
    }

    /**
     * Each listener applies the same steps as getLastKnownLocation to every update: cache,
     * broadcast the corrected or raw result, then request a correction. Results without a location
     * are broadcast untouched and are neither cached nor corrected.
     */
    private fun createInternalLocationListener(
        locationListenerHolder: LocationListenerHolder,
        locationProviderName: String,
    ): InternalLocationListener =
        object : InternalLocationListener {
            override fun onLocationResult(locationResult: LocationResult) {
                val location = locationResult.location
                if (location != null) {
                    updateCache(location)
                    val newLocationResult = getCorrectedLocationResult(locationResult, location, false)
                    locationListenerHolder.broadcastLocationResult(newLocationResult)
                    if (locationKitConfig.wifiAugmentedGPSEnabled) {
                        latestOSLocation = location
                        rectifyOSLocationAndNotifyAllListeners(location, locationProviderName)
                    }
                } else {
                    locationListenerHolder.broadcastLocationResult(locationResult)
                }
            }
        }

    private fun onLocationReceived(location: Location, onLocation: (LocationResult) -> Unit) {
        onLocation(LocationResult(location, null))
    }

    private fun updateCache(location: Location) {
        locationCache.updateLastKnownLocation(location)
    }

    /**
     * Requests a correction for osLocation when the throttle allows it, and otherwise counts the
     * skip; the provider name is forwarded as googleCallStats. Whenever a response is present,
     * getRectifiedLocation runs and may store the correction, even if no event listener is set or
     * the correction loses to the newest OS fix.
     */
    private fun rectifyOSLocationAndNotifyAllListeners(osLocation: Location, googleCallStats: String) {
        if (shouldAllowLocationCorrectionAPIRequest()) {
            logger.d(TAG, "Location correction API triggered")
            // The timestamp is taken when the request is sent, not when the response arrives, so
            // the interval counts from sending.
            lastLocationCorrectionAPIRequestTime = System.currentTimeMillis()
            if (this.numberOfLocationCorrectionRequestSkipped > 0) {
                analytics.sendWifiLocationCorrectionRequestSkipped(numberOfLocationCorrectionRequestSkipped)
            }
            this.numberOfLocationCorrectionRequestSkipped = 0
            locationCorrectionUsecase.getCorrectedLocation(osLocation, googleCallStats) { correctedLocationResponse ->
                val rectifiedLocation = correctedLocationResponse?.let {
                    getRectifiedLocation(correctedLocationResponse, osLocation)
                }
                // Pushes only when a rectified location exists, latestOSLocation is set, and the
                // comparator picks the rectified location; a null latestOSLocation makes the
                // comparison null, which never equals a non-null location.
                correctedLocationEventListener?.let { correctedLocationEventListener ->
                    if (rectifiedLocation != null &&
                        latestOSLocation?.let { latestOSLocation ->
                            locationComparator.identifyBetterLocation(
                                latestOSLocation,
                                rectifiedLocation,
                            )
                        } == rectifiedLocation
                    ) {
                        correctedLocationEventListener.onLocationResult(
                            LocationResult(rectifiedLocation, null),
                        )
                    }
                }
            }
        } else {
            this.numberOfLocationCorrectionRequestSkipped++
        }
    }

    /**
     * Elapsed time is truncated to whole seconds and must strictly exceed the threshold: with a
     * threshold of 30, a gap of 30,999 ms gives 30 and is refused, while 31,000 ms gives 31 and
     * passes.
     */
    private fun shouldAllowLocationCorrectionAPIRequest(): Boolean {
        val timeSinceLastLocationCorrectionAPIRequest =
            (System.currentTimeMillis() - lastLocationCorrectionAPIRequestTime) / 1000
        logger.d(
            TAG,
            "Time since last location correction API request (in seconds) " + timeSinceLastLocationCorrectionAPIRequest,
        )
        return timeSinceLastLocationCorrectionAPIRequest > locationKitConfig.wifiLocationCorrectionApiCallThresholdSeconds
    }

    /**
     * Returns the corrected fix only when the response has a result, isReplaced is true, and both
     * coordinates are present and valid; every other case returns null and leaves
     * correctedLocation as it was.
     */
    private fun getRectifiedLocation(
        locationCorrectionResponse: LocationCorrectionResponse,
        osLocation: Location,
    ): Location? = try {
        val correctedLocationDto = locationCorrectionResponse.result
        if (correctedLocationDto == null) {
            logger.d(TAG, "result is null")
            null
        } else if (locationCorrectionResponse.isReplaced) {
            if (correctedLocationDto.latitude == null || correctedLocationDto.longitude == null) {
                logger.d(TAG, "latitude or longitude is null")
                null
            } else if (!isGeoCoordinateValid(correctedLocationDto.latitude, correctedLocationDto.longitude)) {
                logger.d(TAG, "Invalid latitude or longitude")
                null
            } else {
                // Builds the result from the corrected coordinates and osLocation, and stores it
                // before returning so that getCorrectedLocationResult can use it even if the event
                // listener is never notified.
                val result = geoLocationUtil.updateOSLocation(
                    correctedLocationDto.latitude,
                    correctedLocationDto.longitude,
                    osLocation,
                )
                correctedLocationLock.write {
                    correctedLocation = result
                }
                logger.d(TAG, "Updated correctedLocation")
                result
            }
        } else {
            null
        }
    } catch (ex: NumberFormatException) {
        // A NumberFormatException from anywhere in the block is logged, reported as a correction
        // failure and turned into null, so correctedLocation is not changed.
        logger.d(TAG, ex.message ?: "Lat/Lng formatting exception")
        analytics.sendWifiLocationCorrectionFail("Lat/Lng formatting exception")
        null
    }
}
