/*
 * Reports whether the phone can run the BLE flow: whether Bluetooth and BLE hardware are
 * supported, whether the adapter is on, and whether fine-location permission is granted. Support
 * is computed once on first use and then cached. Enabled state and permission are read fresh on
 * every call, so they reflect later changes by the user.
 */
package com.pridatro.karta.cam.ble.check

import android.Manifest.permission
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat

import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger

class PreConditionChecker(
    private val context: Application,
    private val bluetoothAdapter: BluetoothAdapter?,
    private val logger: Logger = LogUtils
) {

    /**
     * Evaluated lazily at most once, so its failure log appears at most once per instance.
     */
    private val supportBle: Boolean by lazy {
        checkSupportBle(context, bluetoothAdapter)
    }

    @VisibleForTesting
    internal fun checkSupportBle(
        context: Application,
        bluetoothAdapter: BluetoothAdapter?
    ): Boolean {
        return when {
            bluetoothAdapter == null -> {
                logger.d("BleChecker", "checkSupportBle: false, not support Bluetooth")
                false
            }
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) -> {
                logger.d("BleChecker", "checkSupportBle: false, not support Ble")
                false
            }
            else -> true
        }
    }

    fun checkBleEnabled(): Boolean {
        // A null adapter counts as not enabled.
        return bluetoothAdapter?.isEnabled ?: false
    }

    fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context, permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isSupportBle() = supportBle
}
