/*
 * Finds a camera with the legacy BluetoothAdapter LE scan. The callback pushes every result into a
 * PublishSubject, and scanForDevice starts the scan on subscription and waits for the first record
 * the checker accepts. scan wraps that match in a KartaCamDeviceImp. The returned Single never
 * stops the adapter scan itself; only stopScan does, using the same callback instance.
 */
package com.pridatro.karta.cam.ble.scan

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import com.pridatro.karta.cam.ble.check.KartaCamScanRecord
import com.pridatro.karta.cam.ble.check.ScanRecordChecker
import com.pridatro.karta.cam.ble.check.ScanRecordCheckerImpl
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.KartaCamDeviceImp
import com.pridatro.karta.cam.exception.createStartScanException
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

internal class ScannerApi20(private val bluetoothAdapter: BluetoothAdapter?,
                            private val leScanSubject: PublishSubject<Triple<BluetoothDevice, Int, ByteArray>> = PublishSubject.create(),
                            private val leScanCallback: BluetoothAdapter.LeScanCallback =
                                BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->
                                  leScanSubject.onNext(Triple(device, rssi, scanRecord))
                                },
                            private val scanRecordChecker: ScanRecordChecker = ScanRecordCheckerImpl,
                            private val logger: Logger = LogUtils) : Scanner {

  override fun scan(context: Context, deviceId: String): Single<KartaCamDevice> =
      scanForDevice(deviceId)
          .map { (device, kartaCamScanRecord) ->
            KartaCamDeviceImp(context, deviceId, device, kartaCamScanRecord)
          }


  internal fun scanForDevice(deviceId: String): Single<Pair<BluetoothDevice, KartaCamScanRecord>> =
      leScanSubject
          .doOnSubscribe {
            bluetoothAdapter ?: throw createStartScanException()

            if (!bluetoothAdapter.startLeScan(leScanCallback)) {
              throw createStartScanException()
            }
          }
          .map { (device, _, scanRecord) ->
            device.name.let { name ->
              if (name.isNullOrEmpty()) {
                logger.d(TAG, "find device: name=${device.name}")
              }
            }
            // The checker returns null for other devices and can throw for a matching one with an
            // incompatible version, which also fails the Single.
            Pair(device, scanRecordChecker.getKartaCamScanRecord(deviceId, scanRecord))
          }
          .filter { it.second != null }
          .firstOrError() as Single<Pair<BluetoothDevice, KartaCamScanRecord>>

  override fun stopScan() {
    logger.d(TAG, "stopScan")
    bluetoothAdapter?.stopLeScan(leScanCallback)
  }
}
