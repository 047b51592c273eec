/*
 * Declares checks for BLE support, adapter state, location permission and Bluetooth permissions.
 */
package com.pridatro.karta.iot.check

internal interface PreConditionChecker {
    fun isSupportBle(): Boolean
    fun isBleEnabled(): Boolean
    fun hasLocationPermission(): Boolean
    fun hasBluetoothScanPermission(): Boolean
    fun hasBluetoothConnectPermission(): Boolean
}
