/*
 * Declares a suspending scan() call and a result() flow of PoiWifiScanResult snapshots.
 */
package com.pridatro.karta.poi.usecase.wifi

import kotlinx.coroutines.flow.Flow

interface WifiScanUseCase {
  suspend fun scan()
  fun result(): Flow<PoiWifiScanResult>
}
