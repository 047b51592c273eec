/*
 * Declares how to extract a KartaCamScanRecord from a possibly null device id and raw scan bytes.
 */
package com.pridatro.karta.cam.ble.check

interface ScanRecordChecker {
    fun getKartaCamScanRecord(deviceId: String?, scanRecord: ByteArray?): KartaCamScanRecord?
}
