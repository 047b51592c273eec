/*
 * Finds one device over Bluetooth LE on API 21 and later, and turns the first matching
 * advertisement into a device object. The platform ScanCallback only pushes raw results and error
 * codes into two PublishSubjects. observeScanResult merges those subjects, keeps results whose
 * scan record the checker accepts, and completes with the first one or fails with the first error
 * code. scan() starts the platform scan when its Single is subscribed. Nothing here stops the scan
 * when a result arrives, so stopScan() has to be called separately.
 */
package com.pridatro.karta.cam.ble.scan

import android.annotation.TargetApi
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import com.pridatro.karta.cam.ble.check.KartaCamScanRecord
import com.pridatro.karta.cam.ble.check.ScanRecordChecker
import com.pridatro.karta.cam.ble.check.ScanRecordCheckerImpl
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.KartaCamDeviceImp
import com.pridatro.karta.cam.exception.createScanCallbackException
import com.pridatro.karta.cam.exception.createStartScanException
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

private const val TAG = "ScannerApi21"

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
internal class ScannerApi21(private val bluetoothAdapter: BluetoothAdapter?,
                            private val resultSubject: PublishSubject<ScanResult> = PublishSubject.create(),
                            private val failureSubject: PublishSubject<Int> = PublishSubject.create(),
                            private val leScanCallback: ScanCallback = object : ScanCallback() {
                                override fun onScanResult(callbackType: Int, result: ScanResult?) {
                                    // Null results are dropped here, so subscribers only ever
                                    // receive real ScanResult objects.
                                    if (result != null) {
                                        resultSubject.onNext(result)
                                    }
                                }

                                override fun onScanFailed(errorCode: Int) {
                                    // The error code is sent as a normal item, so the subject
                                    // itself never terminates and stays usable for later scans;
                                    // observeScanResult turns the code into an error.
                                    failureSubject.onNext(errorCode)
                                }
                            },
                            private val scanRecordChecker: ScanRecordChecker = ScanRecordCheckerImpl,
                            private val logger: Logger = LogUtils) : Scanner {
    // The lock covers only building the Single. The subjects and callback are shared, so two scans
    // alive at the same time both see every result.
    @Synchronized
    override fun scan(context: Context, deviceId: String): Single<KartaCamDevice> {
        return observeScanResult(deviceId)
                .doOnSubscribe {
                    logger.d(TAG, "startScan")
                    // A missing adapter or LE scanner throws here, and RxJava delivers that as an
                    // error of the returned Single.
                    bluetoothAdapter?.bluetoothLeScanner?.let {
                        // The filter matches on the advertised device name, so deviceId must equal
                        // the name the device broadcasts.
                        val scanFilter = ScanFilter.Builder()
                                .setDeviceName(deviceId)
                                .build()
                        val scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build()
                        it.startScan(arrayListOf(scanFilter), scanSettings, leScanCallback)
                    } ?: throw createStartScanException()

                }
                .map { pair ->
                    KartaCamDeviceImp(context, deviceId, pair.first.device, pair.second)
                }
    }

    internal fun observeScanResult(deviceId: String): Single<Pair<ScanResult, KartaCamScanRecord>> {
        // Both subjects are hot, so only results emitted after this chain is subscribed are
        // considered; pairs whose record the checker maps to null are skipped.
        return Observable.merge(resultSubject.map { scanResult ->
            val kartaCamScanRecord = scanRecordChecker.getKartaCamScanRecord(deviceId,
                    scanResult.scanRecord?.bytes)
            Pair(scanResult, kartaCamScanRecord)
        }.filter { pair ->
            pair.second != null
        }, failureSubject.map { errorCode ->
            // A scan failure ends the stream with an error
            throw createScanCallbackException(errorCode)
        }).firstOrError()
    }

    override fun stopScan() {
        logger.d(TAG, "stopScan")
        // Does nothing when the adapter or its LE scanner is null. It passes the same callback
        // instance that startScan received, which is how the platform identifies the scan to stop.
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(leScanCallback)
    }
}
