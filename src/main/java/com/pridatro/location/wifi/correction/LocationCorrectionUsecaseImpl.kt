/*
 * Corrects a device location from nearby WiFi: each request launches a coroutine on this object's
 * own scope, suspends until the scanner reports through a listener, then sends the access points'
 * BSSIDs and signal levels to the correction service together with the device position and
 * configured thresholds. A null or empty scan skips the network call and hands the callback null.
 * The service call is bounded by a configured timeout, and a timeout is turned into an error
 * result instead of an exception. The callback runs on the coroutine's thread, not the caller's.
 */
package com.pridatro.location.wifi.correction

import android.net.wifi.ScanResult
import com.google.gson.JsonObject
import com.pridatro.location.analytics.LocationKitAnalytics
import com.pridatro.location.config.LocationKitConfig
import com.pridatro.location.logger.Logger
import com.pridatro.location.model.Location
import com.pridatro.location.network.LocationCorrectionService
import com.pridatro.location.network.dto.LocationCorrectionError
import com.pridatro.location.network.dto.LocationCorrectionRequest
import com.pridatro.location.network.dto.LocationCorrectionResponse
import com.pridatro.location.network.dto.LocationCorrectionResult
import com.pridatro.location.wifi.WifiErrorType
import com.pridatro.location.wifi.WifiScanError
import com.pridatro.location.wifi.WifiScanResult
import com.pridatro.location.wifi.WifiScanResultListener
import com.pridatro.location.wifi.WifiScanner
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

internal class LocationCorrectionUsecaseImpl(
    private val wifiScanner: WifiScanner,
    private val locationCorrectionService: LocationCorrectionService,
    private val locationKitConfig: LocationKitConfig,
    private val logger: Logger,
    private val analytics: LocationKitAnalytics,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LocationCorrectionUsecase, CoroutineScope {

    /**
     * A SupervisorJob keeps one failed request coroutine from cancelling the scope and every later
     * request launched on it.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * Each launch runs as a child of job on ioDispatcher, which defaults to Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext
        get() = job + ioDispatcher

    override fun getCorrectedLocation(
        deviceLocation: Location,
        googleCallStats: String,
        callback: (LocationCorrectionResponse?) -> Unit,
    ) {
        // Returns to the caller at once; the callback is invoked later from inside this coroutine.
        launch {
            val wifiScanResult = getWifiScanResult()
            val nearbyWifiData = wifiScanResult.scanResults
            // A null list comes from the scan error path in getWifiScanResult; only a non-empty
            // list reaches the service.
            when {
                nearbyWifiData == null -> {
                    logger.d(TAG, "Wifi Scan results are null")
                    callback(null)
                }
                nearbyWifiData.isEmpty() -> {
                    logger.d(TAG, "Wifi Scan results are empty")
                    callback(null)
                }
                else -> {
                    val locationCorrectionResult = getCorrectedLocation(deviceLocation,
                        nearbyWifiData, googleCallStats)
                    callback(locationCorrectionResult.response)
                }
            }
        }
    }

    /**
     * Builds a JSON object mapping each BSSID to its RSSI and URL-encodes it, so {"x":-60} becomes
     * %7B%22x%22%3A-60%7D; a repeated BSSID overwrites the earlier level.
     */
    internal fun encodeWifiInfo(scanResults: List<ScanResult>): String {
        val nearbyWifis = JsonObject()
        scanResults.forEach { scanResult ->
            nearbyWifis.addProperty(scanResult.BSSID, scanResult.level)
        }
        return URLEncoder.encode(nearbyWifis.toString(), "UTF-8")
    }

    /**
     * Bridges the scanner's listener callback to a suspending call, and unregisters the listener
     * if the wait ends in cancellation or an IllegalStateException.
     */
    internal suspend fun getWifiScanResult(): WifiScanResult {
        var wifiScanResultListener: WifiScanResultListener? = null
        return try {
            suspendCancellableCoroutine {
                wifiScanResultListener = object : WifiScanResultListener {
                    override fun onWifiScanResult(wifiScanResult: WifiScanResult) {
                        // isActive is false once resumed or cancelled, so a second or late scan
                        // result is dropped instead of resuming twice.
                        if (it.isActive) {
                            it.resume(wifiScanResult)
                        }
                    }
                }
                wifiScanResultListener?.let { listener -> wifiScanner.requestWifiScan(listener) }
            }
        } catch (e: CancellationException) {
            wifiScanResultListener?.let { wifiScanner.cancelWifiScan(it) }
            WifiScanResult(null, WifiScanError(WifiErrorType.ScanFailed, e.message))
        } catch (e: IllegalStateException) {
            wifiScanResultListener?.let { wifiScanner.cancelWifiScan(it) }
            WifiScanResult(null, WifiScanError(WifiErrorType.ScanFailed, e.message))
        }

    }

    private suspend fun getCorrectedLocation(
        deviceLocation: Location,
        scanResults: List<ScanResult>,
        googleCallStats: String,
    ): LocationCorrectionResult {
        return try {
            // The timeout setting is in seconds, so 10 becomes 10000 ms; withTimeout throws
            // TimeoutCancellationException when it expires.
            withTimeout(
                TimeUnit.SECONDS.toMillis(locationKitConfig.wifiBackendApiTimeoutSeconds)
            ) {
                val locationCorrectionRequest = LocationCorrectionRequest(
                    reference = deviceLocation.latitude.toString() + "," + deviceLocation.longitude.toString(),
                    accuracy = deviceLocation.horizontalAccuracy,
                    wifiInfo = encodeWifiInfo(scanResults),
                    locationAccuracyThreshold = locationKitConfig.wifiLocationAccuracyThresholdMeters.toDouble(),
                    locationComparisonDistance = locationKitConfig.wifiLocationComparisonDistanceMeters.toDouble(),
                    googleCallStats = googleCallStats
                )
                locationCorrectionService.getCorrectedLocation(locationCorrectionRequest)

            }
        } catch (e: TimeoutCancellationException) {
            // Logs the timeout and reports it to analytics, then returns an error result with code
            // -1.
            logger.d(TAG, e.message ?: "Location correction API timeout")
            analytics.sendWifiLocationCorrectionFail("Location correction API timeout")
            LocationCorrectionResult(
                LocationCorrectionError(
                    -1,
                    "Location correction API timeout"
                ),
                null
            )
        }
    }
}
