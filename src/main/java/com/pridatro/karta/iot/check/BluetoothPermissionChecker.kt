/*
 * Declares Bluetooth scan and connect permission checks against a given Context.
 */
package com.pridatro.karta.iot.check

import android.content.Context

internal interface BluetoothPermissionChecker {

    fun hasBluetoothScanPermission(context: Context): Boolean
    fun hasBluetoothConnectPermission(context: Context): Boolean
}
