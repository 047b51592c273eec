/*
 * Converts an Android ScanResult into PoiWifiPointResult by copying its BSSID, capabilities,
 * frequency and signal level.
 */
@file:JvmName("PoiWifiScanResultKt")

package com.pridatro.karta.poi.usecase.wifi

import android.net.wifi.ScanResult

fun ScanResult.toPoiWifiPointResult(): PoiWifiPointResult {
  return PoiWifiPointResult(
      BSSID = this.BSSID,
      capabilities = this.capabilities,
      frequency = this.frequency,
      level = this.level
  )
}
