/*
 * Holds the versions read from a scan record; communicationVersion may be absent.
 */
package com.pridatro.karta.cam.ble.check

data class KartaCamScanRecord(
    val featureVersion: Byte,
    val communicationVersion: Byte? = null
)
