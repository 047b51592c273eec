/*
 * Runs Android Wi-Fi scans and reports each outcome to callers through WifiScanResultListener
 * callbacks, letting all waiting listeners share one scan. requestWifiScan first validates the
 * timeout, the two permissions, the location setting and the WifiManager. It then either returns a
 * cached result under about 30 seconds old, or adds the listener and starts a scan. A scan
 * registers a receiver for the scan-results broadcast, arms a Timer for the timeout and calls
 * startScan. A broadcast, a timeout or a start failure then notifies and clears the listeners. The
 * listener set, the in-progress flag and the receiver are changed under one write lock.
 */
package com.pridatro.location.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.WIFI_SERVICE
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.annotation.VisibleForTesting
import com.pridatro.location.analytics.LocationKitAnalytics
import com.pridatro.location.logger.Logger
import com.pridatro.location.permission.LocationPermission
import com.pridatro.location.util.LocationUtil
import com.pridatro.location.util.isLowerThanMarshmallow
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.concurrent.write

/**
 * Measured in whole seconds because elapsed time is truncated: 30,900 ms gives 30, which still
 * counts as fresh, while 31,000 ms gives 31 and does not.
 */
private const val LAST_WIFI_SCAN_TIME_THRESHOLD = 30

internal class WifiScannerImpl(
    private val context: Context,
    private val logger: Logger,
    private val locationUtil: LocationUtil,
    private val locationPermission: LocationPermission,
    private val analytics: LocationKitAnalytics,
    private val wifiPermission: WifiPermission = WifiPermissionImpl(context)
) : WifiScanner {

    /**
     * Set by triggerWifiScan and cleared by cleanup; it stops a second scan from starting while
     * one is pending and lets the timeout path tell whether a result already arrived.
     */
    internal var isWifiScanInProgress = false
        private set

    /**
     * Looked up once on first use; NONE means this initialization is not synchronized. A null
     * value leads to the WifiManagerNotAvailable error.
     */
    private val wifiManager by lazy(NONE) {
        context.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager?
    }

    /**
     * Starts at 0, so the first freshness check sees a huge elapsed time and fails; error results
     * never update it.
     */
    @VisibleForTesting
    internal var lastScanTimeStamp = 0L

    /**
     * Written only by processWifiScanResult, so the cache never holds an error result.
     */
    @VisibleForTesting
    internal var lastKnownWifiScanResult: WifiScanResult? = null

    /**
     * Non-null only between triggerWifiScan and cleanup.
     */
    internal var wifiScanBroadcastReceiver: BroadcastReceiver? = null

    internal var wifiScanTimer: Timer? = null
    /**
     * A set, so a listener requested twice during one scan is notified once.
     */
    internal val wifiScanResultListeners = HashSet<WifiScanResultListener>()
    private val wifiScanListenerLock = ReentrantReadWriteLock()

    private val TAG = WifiScannerImpl::class.java.name

    override fun requestWifiScan(
        wifiScanResultListener: WifiScanResultListener,
        timeoutInMillis: Long
    ) {
        // A zero or negative timeout is rejected before any permission check, and this listener is
        // never added to the waiting set.
        if (timeoutInMillis <= 0L) {
            wifiScanResultListener.onWifiScanResult(
                wifiScanResultWhenError(
                    WifiErrorType.IllegalArgument,
                    "Illegal argument, please make sure that timeoutInMillis should be greater than zero"
                )
            )
            logger.d(TAG, "Illegal argument, please make sure that timeoutInMillis should be greater than zero")
            return
        }

        // If any condition fails, checkPermissions re-tests them in the same order and reports the
        // first failing one.
        if (wifiPermission.isGranted().not() || locationPermission.isGranted().not() ||
            locationUtil.isLocationEnabled().not() || wifiManager == null
        ) {
            checkPermissions(wifiScanResultListener)
            return
        }

        wifiScanListenerLock.write {
            // Only the request that finds no scan in progress starts one; later callers join the
            // set, and their timeoutInMillis is ignored.
            if (isRecentWifiScanFresh() && lastKnownWifiScanResult != null) {
                wifiScanResultListener.onWifiScanResult(lastKnownWifiScanResult!!)
                logger.d(TAG, "Returned cached wifi scan result")
            } else {
                wifiScanResultListeners.add(wifiScanResultListener)
                if (!isWifiScanInProgress) {
                    triggerWifiScan(timeoutInMillis)
                }
            }
        }
    }

    /**
     * The timer is cancelled and the receiver unregistered only when the last listener leaves,
     * which abandons the pending scan.
     */
    override fun cancelWifiScan(wifiScanResultListener: WifiScanResultListener) {
        wifiScanListenerLock.write {
            wifiScanResultListeners.remove(wifiScanResultListener)

            if (wifiScanResultListeners.isEmpty()) {
                wifiScanTimer?.cancel()
                cleanup()
            }
        }
    }

    /**
     * Checks only the Wi-Fi permission and returns whatever WifiManager currently holds, or an
     * empty list when denied or when the manager is unavailable.
     */
    override fun getScanResult(): List<ScanResult> {
        return if (wifiPermission.isGranted()) {
            wifiManager?.scanResults ?: listOf()
        } else {
            listOf()
        }
    }

    override fun getConnectedWifiInfo(): WifiInfo? {
        return if (wifiPermission.isGranted()) {
            wifiManager?.connectionInfo
        } else {
            null
        }
    }

    /**
     * Runs inside the caller's write lock. The flag and timer are set before startScan, so a
     * synchronous failure can reuse the normal completion path. That path retakes the write lock
     * on the same thread, which works because ReentrantReadWriteLock is reentrant.
     */
    private fun triggerWifiScan(timeoutInMillis: Long) {
        logger.d(TAG, "Trigger Wifi scan")
        isWifiScanInProgress = true
        scheduleWifiScanTimeout(timeoutInMillis)

        val internalListener = internalWifiScanResultListener()
        wifiScanBroadcastReceiver = createWifiBroadcastReceiver(internalListener)
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        context.registerReceiver(wifiScanBroadcastReceiver, intentFilter)

        // A false result, or a missing manager, immediately fails every waiting listener,
        // including the one just added.
        val triggerScanResult = wifiManager?.startScan() ?: false
        if (!triggerScanResult) {
            internalListener.onWifiScanResult(
                wifiScanResultWhenError(WifiErrorType.StartScanFailed, "WifiManager startScan failed")
            )
            analytics.sendWifiScanningFailed("WifiManager startScan failed")
            logger.d(TAG, "WifiManager startScan failed")
        }
    }

    private fun unregisterBroadcastReceiver(broadcastReceiver: BroadcastReceiver?) {
        broadcastReceiver?.let {
            context.unregisterReceiver(it)
            logger.d(TAG, "Unregister broadcastReceiver")
        }
    }

    /**
     * Cancels the timer, then under the lock unregisters the receiver and fans the result out.
     * Iterating a copy lets a callback call cancelWifiScan without modifying the set being
     * iterated.
     */
    private fun internalWifiScanResultListener(): WifiScanResultListener {
        return object : WifiScanResultListener {

            override fun onWifiScanResult(wifiScanResult: WifiScanResult) {
                wifiScanTimer?.cancel()
                wifiScanListenerLock.write {
                    cleanup()
                    wifiScanResultListeners.toSet().forEach {
                        it.onWifiScanResult(wifiScanResult)
                    }
                    wifiScanResultListeners.clear()
                }
            }
        }
    }

    /**
     * Stores the result and timestamp before notifying, so a requestWifiScan issued from inside
     * the callback gets the cache.
     */
    private fun processWifiScanResult(scanResults: List<ScanResult>?, listener: WifiScanResultListener) {
        val wifiScanResult = WifiScanResult(scanResults, null)
        lastScanTimeStamp = System.currentTimeMillis()
        lastKnownWifiScanResult = wifiScanResult
        listener.onWifiScanResult(wifiScanResult)
    }

    /**
     * Leaves the listener set and timer alone; each caller clears or cancels those itself.
     */
    private fun cleanup() {
        unregisterBroadcastReceiver(wifiScanBroadcastReceiver)
        isWifiScanInProgress = false
        wifiScanBroadcastReceiver = null
    }

    /**
     * Example: a last scan 45,500 ms ago gives 45 seconds, above the threshold, so a new scan is
     * triggered.
     */
    private fun isRecentWifiScanFresh(): Boolean {
        val timeSinceLastScan = System.currentTimeMillis() - lastScanTimeStamp
        val seconds = timeSinceLastScan / 1000
        logger.d(TAG, "Time since last wifi scan (in seconds) $seconds")
        return seconds <= LAST_WIFI_SCAN_TIME_THRESHOLD
    }

    /**
     * Exactly one branch fires per call; each sends the same message to the listener, analytics
     * and the log.
     */
    private fun checkPermissions(wifiScanResultListener: WifiScanResultListener) {
        when {
            wifiPermission.isGranted().not() -> {
                wifiScanResultListener.onWifiScanResult(
                    wifiScanResultWhenError(WifiErrorType.PermissionDenied, "Wifi permission is not granted")
                )
                analytics.sendWifiScanningFailed("Wifi permission is not granted")
                logger.d(TAG, "Wifi permission is not granted")
            }
            locationPermission.isGranted().not() -> {
                wifiScanResultListener.onWifiScanResult(
                    wifiScanResultWhenError(WifiErrorType.PermissionDenied, "Location permission not granted")
                )
                analytics.sendWifiScanningFailed("Location permission not granted")
                logger.d(TAG, "Location permission not granted")
            }
            locationUtil.isLocationEnabled().not() -> {
                wifiScanResultListener.onWifiScanResult(
                    wifiScanResultWhenError(WifiErrorType.LocationNotEnabled, "Location not enabled")
                )
                analytics.sendWifiScanningFailed("Location not enabled")
                logger.d(TAG, "Location not enabled")
            }
            wifiManager == null -> {
                wifiScanResultListener.onWifiScanResult(
                    wifiScanResultWhenError(WifiErrorType.WifiManagerNotAvailable, "WifiManager is null")
                )
                analytics.sendWifiScanningFailed("WifiManager is null")
                logger.d(TAG, "WifiManager is null")
            }
        }
    }

    /**
     * EXTRA_RESULTS_UPDATED exists only from Android Marshmallow on, so older versions treat every
     * broadcast as success. On newer versions a false flag means the scan did not complete, and
     * the listeners get ScanFailed instead of results.
     */
    private fun createWifiBroadcastReceiver(internalListener: WifiScanResultListener): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                wifiScanTimer?.cancel()
                logger.d(TAG, "Received scan result")
                when {
                    isLowerThanMarshmallow() -> {
                        val wifiScanResults = wifiManager?.scanResults
                        processWifiScanResult(wifiScanResults, internalListener)
                    }
                    intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false) -> {
                        val wifiScanResults = wifiManager?.scanResults
                        processWifiScanResult(wifiScanResults, internalListener)
                    }
                    else -> {
                        internalListener.onWifiScanResult(
                            wifiScanResultWhenError(
                                WifiErrorType.ScanFailed,
                                "WifiManager - Could not get the retrieve the wifi scan results"
                            )
                        )
                        analytics.sendWifiScanningFailed("WifiManager - Could not get the retrieve the wifi scan results")
                        logger.d(TAG, "WifiManager - Could not get the retrieve the wifi scan results")
                    }
                }
            }
        }
    }

    /**
     * Each scan gets a new Timer, so the timeout callback runs on that timer's background thread.
     * If scheduling throws, the listeners are failed at once through the same timeout path.
     */
    private fun scheduleWifiScanTimeout(timeoutInMillis: Long) {
        wifiScanTimer?.cancel()
        wifiScanTimer = Timer()
        try {
            wifiScanTimer?.schedule(object : TimerTask() {
                override fun run() {
                    cleanupAndNotifyListeners()
                }
            }, timeoutInMillis)
        } catch (exception: IllegalStateException) {
            analytics.sendWifiScanningFailed("Illegal state exception when scheduling wifi scan timer")
            logger.d(TAG, exception.message ?: "Illegal state exception when scheduling wifi scan timer")
            cleanupAndNotifyListeners()
        }
    }

    /**
     * The in-progress check makes a timeout that races with a delivered result do nothing once
     * cleanup has already run.
     */
    private fun cleanupAndNotifyListeners() {
        wifiScanListenerLock.write {
            if (isWifiScanInProgress) {
                cleanup()
                wifiScanResultListeners.toSet().forEach {
                    it.onWifiScanResult(
                        wifiScanResultWhenError(WifiErrorType.ScanTimeout, "Wifi scan timeout")
                    )
                }
                wifiScanResultListeners.clear()
            }
        }
    }

    /**
     * An error result carries a null scan list alongside the error.
     */
    private fun wifiScanResultWhenError(errorType: WifiErrorType, message: String): WifiScanResult {
        val wifiScanError = WifiScanError(errorType, message)
        return WifiScanResult(null, wifiScanError)
    }
}
