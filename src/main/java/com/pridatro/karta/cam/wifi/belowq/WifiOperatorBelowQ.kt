/*
 * Connects to and forgets a WPA network by SSID through the WifiManager saved-configuration API,
 * returning each operation as a Completable. Missing Wi-Fi service or fine-location permission is
 * checked when the method is called, so the Completable that is returned fails straight away.
 * openWifi then works on the injected scheduler: it drops any stale saved entry and adds and saves
 * a fresh config. It then disables every other saved network, reconnects and waits on a
 * WifiConnectionReceiver until the SSID is connected. closeWifi re-enables the other networks and
 * removes the SSID's entry, and both operations find entries through foundWifiConfiguration.
 */
package com.pridatro.karta.cam.wifi.belowq

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

import androidx.core.app.ActivityCompat

import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.wifi.WifiException
import com.pridatro.karta.cam.wifi.WifiOperator
import com.pridatro.karta.cam.wifi.locationPermissionException
import com.pridatro.karta.cam.wifi.wifiManagerException

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

private const val TAG = "WifiOperatorBelowQ"

class WifiOperatorBelowQ(
        private val context: Context,
        private val scheduler: Scheduler = Schedulers.single(),
        internal val logger: Logger = LogUtils
) : WifiOperator {

    /**
     * Taken from the application context, and null when the service is unavailable; both public
     * methods refuse to run then.
     */
    @Suppress("DEPRECATION")
    private val wifiManager: WifiManager? = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

    override fun openWifi(ssid: String, password: String): Completable {

        if (wifiManager == null) {
            return Completable.error(wifiManagerException())
        }

        if (!checkLocationPermission(context)) {
            return Completable.error(locationPermissionException())
        }

        // observeOn moves everything inside flatMapCompletable onto the scheduler, and any
        // WifiException thrown there becomes the Completable's error.
        return Single.just(true)
                .observeOn(scheduler)
                .flatMapCompletable {
                    // Removing an earlier entry for the same SSID first means the lookup below
                    // finds the entry just added, not an old one with a stale password.
                    clearConfiguration(ssid, context)
                    val dummyConfig = createConfig(ssid, password)
                    val wifiId = wifiManager.addNetwork(dummyConfig)
                    if (wifiId == -1) {
                        throw WifiException(4, "Could not add this network.")
                    }
                    val saveResult = wifiManager.saveConfiguration()
                    if (!saveResult) {
                        throw WifiException(4, "Couldn't save wifi config.")
                    }

                    // The handler disables every saved network whose SSID does not match, and the
                    // matching entry is returned.
                    val foundConfig = foundWifiConfiguration(wifiManager, dummyConfig) {
                        wifiManager.disableNetwork(it.networkId)
                    }
                    logger.d(TAG, "openWifi: Found config ${foundConfig?.SSID}")

                    // Short-circuits in order: drop the current link, enable the found network
                    // while disabling the others, then reconnect; the first false stops the chain.
                    if (foundConfig == null ||
                            !wifiManager.disconnect() ||
                            !wifiManager.enableNetwork(foundConfig.networkId, true) ||
                            !wifiManager.reconnect()
                    ) {
                        throw WifiException(4, "Could not connect to the wifi.")
                    }
                    logger.d(TAG, "openWifi: Success")

                    // The receiver is registered only after reconnect succeeds and is unregistered
                    // on completion, error or dispose through doFinally.
                    val connectReceiver = WifiConnectionReceiver(wifiManager, ssid).also { receiver ->
                        context.registerReceiver(
                                receiver,
                                IntentFilter().also {
                                    it.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                                    it.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                                }
                        )
                    }
                    // The result completes only when the receiver reports the SSID connected;
                    // doFinally unregisters on completion, error or dispose alike.
                    return@flatMapCompletable connectReceiver.connectResult()
                            .doOnComplete { logger.d(TAG, "connectReceiver onComplete") }
                            .doOnError { e -> logger.d(TAG, "connectReceiver onError $e") }
                            .doFinally { context.unregisterReceiver(connectReceiver) }
                }
    }

    override fun closeWifi(ssid: String): Completable {
        if (wifiManager == null) {
            return Completable.error(wifiManagerException())
        }

        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return Completable.error(locationPermissionException())
        }

        // doOnComplete runs after observeOn, so the lookup and removal happen on the scheduler,
        // and a throw there fails the Completable.
        return Completable.complete().observeOn(scheduler).doOnComplete {
            // Every non-matching network is re-enabled without connecting, reversing the disabling
            // done by openWifi.
            val foundConfig = foundWifiConfiguration(wifiManager, "\"$ssid\"") {
                wifiManager.enableNetwork(it.networkId, false)
            }
            logger.d(TAG, "foundConfig=${foundConfig?.SSID ?: "null"}")
            // With no saved entry for the SSID nothing is removed, and the call still succeeds.
            if (foundConfig != null) {
                logger.d(TAG, "closeWifi: Found config ${foundConfig.SSID}")
                if (!(wifiManager.disableNetwork(foundConfig.networkId) &&
                        wifiManager.removeNetwork(foundConfig.networkId))
                ) {
                    throw WifiException(4, "Could not remove the wifi configuration.")
                }
            }
            wifiManager.saveConfiguration()
            logger.d(TAG, "closeWifi: Success")
        }
    }

    private fun checkLocationPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns false on missing permission or manager, or when removing or saving fails; true when
     * nothing matched or removal succeeded.
     */
    private fun clearConfiguration(ssid: String, context: Context): Boolean {
        if (!checkLocationPermission(context)) {
            return false
        }
        val localWifiManager = wifiManager ?: return false
        // The ssid is wrapped in quotes to match how stored SSIDs are quoted.
        val config = foundWifiConfiguration(localWifiManager, "\"$ssid\"")
        if (config != null) {
            if (!(wifiManager.removeNetwork(config.networkId) &&
                            wifiManager.saveConfiguration())
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Builds a WPA/WPA2-PSK config that allows both CCMP and TKIP, with the SSID in quotes as
     * stored entries use.
     */
    private fun createConfig(ssid: String, pass: String): WifiConfiguration {
        return WifiConfiguration().also {
            it.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            it.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
            it.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            it.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            it.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            it.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
            it.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
            it.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            it.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            it.status = WifiConfiguration.Status.ENABLED
            // Lets the network be probed and joined even when it does not broadcast its SSID.
            it.hiddenSSID = true
            it.SSID = "\"$ssid\""
            // Exactly 64 hex characters are passed raw as a key; anything else is quoted as a
            // passphrase, so abc12345 becomes "abc12345".
            it.preSharedKey = if (pass.matches(Regex("[0-9A-Fa-f]{64}"))) {
                pass
            } else {
                "\"" + pass + "\""
            }
        }
    }

    private fun foundWifiConfiguration(
        wifiManager: WifiManager,
        requestWifiConfiguration: WifiConfiguration,
        otherConfigHandler: ((WifiConfiguration) -> Unit)? = null
    ): WifiConfiguration? {
        return foundWifiConfiguration(wifiManager, requestWifiConfiguration.SSID, otherConfigHandler)
    }

    /**
     * Matches by prefix of the stored SSID, so requestSsid must already carry its quotes. Without
     * a handler it returns the first match at once; with one it scans every entry, passing each
     * non-match to the handler, and returns the last match. An empty or null network list gives
     * null.
     */
    @Suppress("DEPRECATION")
    internal fun foundWifiConfiguration(
            wifiManager: WifiManager,
            requestSsid: String,
            otherConfigHandler: ((WifiConfiguration) -> Unit)? = null
    ):WifiConfiguration? {
        var fallbackConfig: WifiConfiguration? = null
        wifiManager.configuredNetworks?.forEach { wifiConfig ->
            if (wifiConfig.SSID.startsWith(requestSsid)) {
                if (otherConfigHandler == null) {
                    return wifiConfig
                }
                fallbackConfig = wifiConfig
            } else {
                otherConfigHandler?.let { handle ->
                    handle(wifiConfig)
                }
            }
        }
        return fallbackConfig
    }
}
