/*
 * Checks preconditions and delegates location requests to GeoLocationProvider and
 * LocationProviderStatus, recording how long each public call takes through LocationKitAnalytics.
 * Update listeners are grouped into one holder per Mode: the first listener for a mode starts
 * provider updates, and removing the last one stops them. Last-known-location callbacks are kept
 * in a lock-guarded set, and the provider's asynchronous answer is delivered only if its callback
 * is still there, so cancelLocationTask can suppress it. When Wi-Fi augmented GPS is enabled,
 * corrected results from the provider are broadcast to every holder. Returned tasks and detachers
 * hold a WeakReference back to this instance and call its delegate methods.
 */
package com.pridatro.location.impl

import com.pridatro.location.LocationKit
import com.pridatro.location.analytics.LocationKitAnalytics
import com.pridatro.location.config.LocationKitConfig
import com.pridatro.location.listener.InternalLocationListener
import com.pridatro.location.listener.ListenerDetacher
import com.pridatro.location.listener.LocationListener
import com.pridatro.location.listener.LocationListenerDetacherDelegate
import com.pridatro.location.listener.LocationProviderStatusDelegate
import com.pridatro.location.listener.LocationTask
import com.pridatro.location.listener.LocationTaskDelegate
import com.pridatro.location.listener.LocationTaskImpl
import com.pridatro.location.listener.LocationUpdatesListenerDetacher
import com.pridatro.location.listener.ProviderStatusListenerDetacher
import com.pridatro.location.listener.holder.LocationListenerHolder
import com.pridatro.location.listener.holder.LocationListenerHolderImpl
import com.pridatro.location.listener.holder.NewLocationListenerHolderImpl
import com.pridatro.location.logger.Logger
import com.pridatro.location.mobileservices.MobileServiceApiAvailabilityImpl
import com.pridatro.location.mobileservice.MobileServiceApiAvailability
import com.pridatro.location.model.LKErrorType
import com.pridatro.location.model.LocationProviderSource
import com.pridatro.location.model.LocationResult
import com.pridatro.location.model.Mode
import com.pridatro.location.model.Provider
import com.pridatro.location.permission.LocationPermission
import com.pridatro.location.provider.GeoLocationProvider
import com.pridatro.location.provider.playservices.PlayServicesAvailableUseCase
import com.pridatro.location.provider.status.LocationProviderStatus
import com.pridatro.location.provider.status.ProviderStatusListener
import com.pridatro.location.util.createLocationResultWithError
import com.pridatro.location.util.isValid
import com.pridatro.location.util.LocationUtil
import com.pridatro.location.wifi.WifiScanner

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Implements the delegate interfaces so that the LocationTaskImpl and detacher objects it hands
 * out can call back into detachLocationListener, detachLocationProviderStatusListener and
 * cancelLocationTask.
 */
internal class LocationKitImpl(
    private val locationProviderStatus: LocationProviderStatus,
    private val geoLocationProvider: GeoLocationProvider,
    private val locationPermission: LocationPermission,
    private val locationUtil: LocationUtil,
    private val locationKitAnalytics: LocationKitAnalytics,
    wifiScanner: WifiScanner,
    private val logger: Logger,
    private val locationKitConfig: LocationKitConfig,
    private val playServicesAvailability: PlayServicesAvailableUseCase
) :
    LocationKit,
    LocationProviderStatusDelegate,
    LocationListenerDetacherDelegate,
    LocationTaskDelegate {

    /**
     * Assigned once in init from the constructor argument and returned unchanged by
     * getWifiScanner.
     */
    private val wifiScannerImpl: WifiScanner

    /**
     * Created on the first call to getMobileServiceApiAvailability; Kotlin's default lazy
     * initialisation is synchronized, so one instance is shared afterwards.
     */
    private val mobileServiceApi: MobileServiceApiAvailability by lazy {
        MobileServiceApiAvailabilityImpl()
    }

    // Location listener holders grouped by the mode they were requested with
    internal val locationListenerMap: ConcurrentHashMap<Mode, LocationListenerHolder> =
        ConcurrentHashMap()

    // A set containing all the location result callbacks for which getLastKnownLocation was called
    internal val lastKnownLocationCallbackSet: HashSet<(LocationResult) -> Unit> = hashSetOf()

    // Guards lastKnownLocationCallbackSet: many readers or a single writer at a time
    private val lastKnownLocationCallbackLock = ReentrantReadWriteLock()

    init {
        wifiScannerImpl = wifiScanner
        // The flag is read only at construction, so changing the config later does not attach or
        // detach the corrected-location listener.
        if (locationKitConfig.wifiAugmentedGPSEnabled) {
            // Assign internal location listener to get corrected location result
            geoLocationProvider.setCorrectedLocationEventListener(
                createCorrectedLocationEventListener()
            )
        }
    }

    override fun getWifiScanner(): WifiScanner {
        return wifiScannerImpl
    }

    override fun getLastKnownLocation(onLocation: (LocationResult) -> Unit): LocationTask {

        val startTime = System.currentTimeMillis()
        // The task is created before any check so that every path, including error paths, returns
        // a task the caller can cancel.
        val locationTask = LocationTaskImpl(WeakReference(this), onLocation)

        // Error results are delivered synchronously, before this method returns.
        if (!locationPermission.isGranted()) {
            onLocation.invoke(
                createLocationResultWithError(
                    LKErrorType.PermissionDenied,
                    "Location permission not granted"
                )
            )
            logger.d(
                TAG,
                "Location permission not granted"
            )
            return locationTask
        }

        if (!locationUtil.isLocationEnabled()) {
            onLocation.invoke(
                createLocationResultWithError(
                    LKErrorType.UnknownLocation,
                    "Location not enabled"
                )
            )
            logger.d(
                TAG,
                "Location not enabled"
            )
            return locationTask
        }

        // The callback is registered before the provider is asked, so an answer that arrives
        // immediately still finds it in the set.
        lastKnownLocationCallbackLock.write {
            lastKnownLocationCallbackSet.add(onLocation)
        }

        geoLocationProvider.getLastKnownLocation { locationResult ->
            logger.d(
                TAG,
                "Check if callback available"
            )
            // If cancelLocationTask removed the callback first, the result is dropped and no
            // received-time analytics are sent. Because the set holds lambdas, passing the same
            // instance twice creates one entry, and the first answer removes it, so the second
            // answer is dropped.
            if (isLocationResultCallbackAvailable(onLocation)) {
                // Measured from the start of getLastKnownLocation to the provider's answer, so it
                // includes the provider's waiting time.
                val endTime = System.currentTimeMillis()
                val elapsedTime = endTime - startTime

                logger.d(
                    TAG,
                    "Sending result"
                )
                // The callback runs outside the lock, and its removal afterwards means any repeat
                // answer from the provider for this callback is ignored.
                onLocation.invoke(locationResult)
                lastKnownLocationCallbackLock.write {
                    logger.d(
                        TAG,
                        "removing callback"
                    )
                    lastKnownLocationCallbackSet.remove(onLocation)
                }

                locationKitAnalytics.sendLastKnownLocationReceivedTime(elapsedTime)
            }
        }

        // Covers only the synchronous setup of the request, not the wait for the result.
        val endTime = System.currentTimeMillis()
        val elapsedTime = endTime - startTime
        locationKitAnalytics.sendLastKnownLocationTime(elapsedTime)

        return locationTask
    }

    private fun isLocationResultCallbackAvailable(onLocation: (LocationResult) -> Unit): Boolean {
        // A read lock lets several provider answers check membership at the same time while
        // excluding concurrent adds and removals.
        val containsCallback: Boolean = lastKnownLocationCallbackLock.read {
            val contains = lastKnownLocationCallbackSet.contains(onLocation)
            logger.d(
                TAG,
                "does contain callback: $contains"
            )
            contains
        }
        return containsCallback
    }

    override fun requestLocationUpdates(
        mode: Mode,
        locationListener: LocationListener
    ): ListenerDetacher {
        val startTime = System.currentTimeMillis()
        // Created up front so that error paths also return a detacher tied to this mode and
        // listener.
        val locationUpdatesListenerDetacher =
            LocationUpdatesListenerDetacher(WeakReference(this), mode, locationListener)

        if (!locationPermission.isGranted()) {
            locationListener.onLocationResult(
                createLocationResultWithError(
                    LKErrorType.PermissionDenied,
                    "Location permission not granted"
                )
            )
            logger.d(
                TAG,
                "Location permission not granted"
            )
            return locationUpdatesListenerDetacher
        }

        // Judging by the error text, a mode is invalid when its time interval, fastest interval or
        // minimum distance is negative.
        if (!mode.isValid()) {
            locationListener.onLocationResult(
                createLocationResultWithError(
                    LKErrorType.IllegalArgumentException,
                    "Illegal argument, please make sure that timeInterval, fastestInterval and minimumDistance should be greater than or equal to zero"
                )
            )
            logger.d(
                TAG,
                "Illegal argument, please make sure that timeInterval, fastestInterval and minimumDistance should be greater than or equal to zero, $mode"
            )
            return locationUpdatesListenerDetacher
        }

        // A FUSED request is refused when the Play Services check returns false. Other sources
        // skip this check.
        if ((mode.locationProviderSource == LocationProviderSource.FUSED) &&
            !playServicesAvailability.execute()
        ) {
            locationListener.onLocationResult(
                createLocationResultWithError(
                    LKErrorType.FusedLocationProviderNotAvailable,
                    "Illegal argument, requested location with LocationProviderSource.FUSED but fused Location provider is not available"
                )
            )
            logger.d(
                TAG,
                "Illegal argument, requested location with LocationProviderSource.FUSED but fused Location provider is not available, $mode, isPlayServiceAvailable - false"
            )
            return locationUpdatesListenerDetacher
        }

        // Modes that compare equal share one holder and one provider request. A later listener for
        // an existing mode is only added to that holder, and the provider is not asked again.
        if (locationListenerMap.containsKey(mode)) {
            locationListenerMap[mode]?.addLocationListener(locationListener)
        } else {
            // Create the location listener holder based on location correction
            // flag in the location kit config
            val locationListenerHolder: LocationListenerHolder =
                if (locationKitConfig.wifiAugmentedGPSEnabled) {
                    // The holder implementation depends on the same Wi-Fi augmentation flag that
                    // controls the corrected-location listener in init.
                    NewLocationListenerHolderImpl(logger)
                } else {
                    LocationListenerHolderImpl(logger)
                }
            locationListenerHolder.addLocationListener(locationListener)
            locationListenerMap[mode] = locationListenerHolder

            // The holder itself is the provider's listener, and it fans each result out to all the
            // listeners it holds.
            geoLocationProvider.requestLocationUpdates(mode, locationListenerHolder)
        }

        // Mode and timing analytics are sent only when the request gets past every check.
        locationKitAnalytics.sendLocationModeForRequestLocationUpdates(mode.toString())
        val endTime = System.currentTimeMillis()
        val elapsedTime = endTime - startTime
        locationKitAnalytics.sendRequestLocationUpdateTime(elapsedTime)

        return locationUpdatesListenerDetacher
    }

    override fun addLocationProviderStatusListener(
        providers: List<Provider>,
        providerStatusListener: ProviderStatusListener
    ): ListenerDetacher {
        val startTime = System.currentTimeMillis()
        // Unlike the location requests, this registration performs no permission check.
        locationProviderStatus.addListener(providers, providerStatusListener)
        val endTime = System.currentTimeMillis()
        val elapsedTime = endTime - startTime
        locationKitAnalytics.sendAddLocationProviderListenerTime(elapsedTime)
        return ProviderStatusListenerDetacher(WeakReference(this), providerStatusListener)
    }

    override fun getProviders(enabledOnly: Boolean): List<Provider> {
        return locationProviderStatus.getLocationProviders(enabledOnly)
    }

    override fun isProviderAvailable(provider: Provider): Boolean {
        return locationProviderStatus.isLocationProviderAvailable(provider)
    }

    override fun detachLocationProviderStatusListener(
        providerStatusListener: ProviderStatusListener
    ) {
        locationProviderStatus.removeListener(providerStatusListener)
    }

    override fun detachLocationListener(
        mode: Mode,
        locationListener: LocationListener
    ) {
        // An unknown mode or an already detached mode is a no-op.
        val locationListenerHolder: LocationListenerHolder? = locationListenerMap[mode]
        if (locationListenerHolder != null) {
            locationListenerHolder.removeLocationListener(locationListener)
            // When the last listener leaves, provider updates for the mode are stopped and the
            // entry is removed, so the next request for that mode creates a new holder and a new
            // provider request.
            if (locationListenerHolder.getNoOfLocationListeners() == 0) {
                geoLocationProvider.removeLocationUpdates(mode)
                locationListenerMap.remove(mode)
            }
        }
    }

    override fun cancelLocationTask(locationResultCallback: (LocationResult) -> Unit) {
        // Removing the callback makes a provider answer that arrives later fail the check in
        // getLastKnownLocation, so that answer is dropped. Removing a callback that is not in the
        // set has no effect.
        lastKnownLocationCallbackLock.write {
            lastKnownLocationCallbackSet.remove(locationResultCallback)
        }
    }

    override fun getMobileServiceApiAvailability(): MobileServiceApiAvailability {
        return mobileServiceApi
    }

    /**
     * Called once, from init, and only when Wi-Fi augmented GPS is enabled.
     */
    private fun createCorrectedLocationEventListener(): InternalLocationListener {
        return object : InternalLocationListener {

            override fun onLocationResult(locationResult: LocationResult) {
                notifyLocationListeners(locationResult)
            }
        }
    }

    private fun notifyLocationListeners(locationResult: LocationResult) {
        // The current holders are copied into a set before broadcasting, so every registered
        // mode's holder receives the same corrected result.
        locationListenerMap.values.toSet().forEach { locationListenerHolder ->
            locationListenerHolder.broadcastLocationResult(locationResult)
        }
    }
}
