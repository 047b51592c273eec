package com.pridatro.karta.iot.scan

import android.bluetooth.BluetoothAdapter
import android.os.Build

internal object ScannerFactory {
    fun getScanner(bluetoothAdapter: BluetoothAdapter?): Scanner {
        // The LE scanner and filter classes appear in API 21 (Lollipop), so older releases get the
        // legacy scanner.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> ScannerApi21(bluetoothAdapter)
            else -> ScannerApi20(bluetoothAdapter)
        }
    }
}
