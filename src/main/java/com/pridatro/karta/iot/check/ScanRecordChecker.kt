package com.pridatro.karta.iot.check

import com.pridatro.karta.iot.ScanSettings

/**
 * Reads a BLE advertisement record and returns the Karta IoT record it describes,
 * or null when the record does not belong to a matching device.
 */
internal interface ScanRecordChecker {
    /**
     * Also returns null when scanRecord is null or fails parsing.
     */
    fun getKartaIotScanRecord(
        nameRegex: Regex,
        scanRecord: ByteArray?,
        scanSettings: ScanSettings
    ): KartaIotScanRecord?
}
