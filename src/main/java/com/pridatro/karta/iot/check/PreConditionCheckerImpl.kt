/*
 * Answers the BLE precondition checks using the application and an adapter that may be null, which
 * is read as the device having no Bluetooth. BLE support is computed once and cached. Adapter
 * state and location permission are read on each call. The Bluetooth scan and connect checks go to
 * the injected permission checker, with the application as context.
 */
package com.pridatro.karta.iot.check

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat

import com.pridatro.karta.iot.utils.LogUtils
import com.pridatro.karta.iot.utils.Logger

@SuppressLint("MissingPermission")
internal class PreConditionCheckerImpl(
    private val application: Application,
    private val bluetoothAdapter: BluetoothAdapter?,
    private val logger: Logger = LogUtils,
    private val bluetoothPermissionChecker: BluetoothPermissionChecker = BluetoothPermissionCheckerImpl()
) : PreConditionChecker {

    /**
     * Lazy, so the support check and its log line run only on the first isSupportBle call. Later
     * calls return the cached result for this object's lifetime.
     */
    private val isSupportBleValue by lazy { checkSupportBle(application, bluetoothAdapter) }

    override fun isSupportBle() = isSupportBleValue

    @VisibleForTesting
    internal fun checkSupportBle(context: Application, bluetoothAdapter: BluetoothAdapter?): Boolean {
        if (bluetoothAdapter == null) {
            logger.d(TAG, "checkSupportBle: false, not support Bluetooth")
            return false
        }
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            logger.d(TAG, "checkSupportBle: false, not support Ble")
            return false
        }
        return true
    }

    override fun isBleEnabled(): Boolean {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled
    }

    /**
     * Only fine location is checked, so a grant of coarse location alone gives false.
     */
    override fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            application,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun hasBluetoothScanPermission(): Boolean {
        return bluetoothPermissionChecker.hasBluetoothScanPermission(application)
    }

    override fun hasBluetoothConnectPermission(): Boolean {
        return bluetoothPermissionChecker.hasBluetoothConnectPermission(application)
    }
}
