/*
 * Answers the Bluetooth scan and connect permission checks by treating both as granted below
 * Android 12 (API S), where these runtime permissions do not exist. On newer versions it asks
 * ContextCompat against the given context. The SDK level is a constructor argument, so tests can
 * pick either branch.
 */
package com.pridatro.karta.iot.check

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

internal class BluetoothPermissionCheckerImpl(
    private val version: Int = Build.VERSION.SDK_INT,
) : BluetoothPermissionChecker {

    override fun hasBluetoothScanPermission(context: Context): Boolean {
        return isBelowS()
                || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
    }

    override fun hasBluetoothConnectPermission(context: Context): Boolean {
        return isBelowS()
                || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
    }

    private fun isBelowS(): Boolean {
        return version < Build.VERSION_CODES.S
    }
}
