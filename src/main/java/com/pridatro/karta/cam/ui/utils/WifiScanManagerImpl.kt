/*
 * Runs Wi-Fi scans as an RxJava Single backed by the system WifiManager. scanWifi registers a
 * receiver for the scan-results broadcast, then starts a scan only when WifiScanLock shows none in
 * progress; otherwise it waits for the broadcast from the scan already running.
 * onWifiScanCompleted turns that broadcast into success with the current results or into a
 * WifiScanFailedException. Disposal unregisters the receiver and clears the lock flag.
 */
package com.pridatro.karta.cam.ui.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build

import com.pridatro.karta.cam.ui.exception.WifiScanFailedException
import com.pridatro.karta.cam.utils.LogUtils

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.util.concurrent.TimeUnit

private const val TAG = "WifiScanManagerImpl"

internal class WifiScanManagerImpl(private val context: Context) : WifiScanManager {

    private val wifiManager
        get() = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    override fun getConnectedBSSID(): String? {
        return wifiManager.connectionInfo.bssid
    }

    override fun getScanResult(): List<ScanResult> {
        return wifiManager.scanResults
    }

    override fun scanWifi(): Single<List<ScanResult>> {
        return Single.create { emitter ->
            val wifiScanReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onWifiScanCompleted(emitter, intent)
                }
            }
            IntentFilter().run {
                addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                // The receiver is registered before the scan starts so the results broadcast
                // cannot arrive unobserved.
                context.registerReceiver(wifiScanReceiver, this)
            }
            if (!WifiScanLock.isScanning) {
                try {
                    synchronized(WifiScanLock) {
                        // Checking again under the lock stops two subscribers that both passed the
                        // outer check from both calling startScan.
                        if (!WifiScanLock.isScanning) {
                            WifiScanLock.setScanning(true)
                            val startScanResult = wifiManager.startScan()
                            if (!startScanResult) {
                                LogUtils.e(TAG, "scanWifi failed: startScanResult failed")
                                emitter.tryOnError(WifiScanFailedException())
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, "scanWifi failed: ${e.message.orEmpty()}")
                    emitter.tryOnError(WifiScanFailedException())
                }
            }
            // This runs on success, error, disposal or the 120-second timeout. Even when an
            // earlier tryOnError has already ended the emitter, RxJava runs it at once, so the
            // receiver is still unregistered.
            emitter.setCancellable {
                unregisterReceiver(wifiScanReceiver)
                synchronized(WifiScanLock) {
                    WifiScanLock.setScanning(false)
                }
            }
        }.timeout(SCAN_TIMEOUT, TimeUnit.SECONDS)
    }

    @Suppress("DEPRECATION")
    internal fun onWifiScanCompleted(emitter: SingleEmitter<List<ScanResult>>, intent: Intent) {
        val wifiManager = wifiManager
        // Before API 23 the broadcast carries no updated flag, so any broadcast counts as success.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            emitter.onSuccess(wifiManager.scanResults)
        } else {
            // From API 23 the broadcast reports whether the results were refreshed, and false is
            // treated as a failed scan.
            if (intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) {
                emitter.onSuccess(wifiManager.scanResults)
            } else {
                LogUtils.e(TAG, "onWifiScanCompleted failed")
                emitter.tryOnError(WifiScanFailedException())
            }
        }
    }

    private fun unregisterReceiver(broadcastReceiver: BroadcastReceiver) {
        context.unregisterReceiver(broadcastReceiver)
    }
}
