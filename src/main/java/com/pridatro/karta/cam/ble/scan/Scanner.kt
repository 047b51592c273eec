/*
 * Contract for finding a camera by id over BLE and for stopping that search.
 */
package com.pridatro.karta.cam.ble.scan

import android.content.Context
import com.pridatro.karta.cam.device.KartaCamDevice
import io.reactivex.Single

internal interface Scanner {
  fun scan(context: Context, deviceId: String): Single<KartaCamDevice>

  fun stopScan()
}
