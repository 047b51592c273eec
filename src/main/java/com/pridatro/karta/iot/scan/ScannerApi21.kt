/*
 * Wraps Android BLE scanning in RxJava streams. The single leScanCallback pushes each result into
 * resultSubject and each failure code into failureSubject, and every scan method returns an
 * observable over those two subjects that starts the platform scan only when it is subscribed to.
 * A result is kept only when scanRecordChecker extracts a KartaIotScanRecord from its raw
 * advertisement bytes, and each kept pair becomes a KartaIotDevice. Each scan call first stops any
 * scan running on the shared callback, and a failure code turns into an error on the returned
 * stream.
 */
package com.pridatro.karta.iot.scan

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.KartaIotDeviceImpl
import com.pridatro.karta.iot.ScanRequirement
import com.pridatro.karta.iot.ScanSettings
import com.pridatro.karta.iot.check.BluetoothPermissionChecker
import com.pridatro.karta.iot.check.BluetoothPermissionCheckerImpl
import com.pridatro.karta.iot.check.KartaIotScanRecord
import com.pridatro.karta.iot.check.ScanRecordChecker
import com.pridatro.karta.iot.check.ScanRecordCheckerImpl
import com.pridatro.karta.iot.exception.createBluetoothScanPermissionException
import com.pridatro.karta.iot.exception.createStartScanException
import com.pridatro.karta.iot.utils.LogUtils
import com.pridatro.karta.iot.utils.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

private const val TAG = "ScannerApi21"

/**
 * Proxy to android sdk of BLE scanning
 */
internal class ScannerApi21(private val bluetoothAdapter: BluetoothAdapter?,
                   private val resultSubject: PublishSubject<ScanResult> = PublishSubject.create(),
                   private val failureSubject: PublishSubject<Int> = PublishSubject.create(),
                   private val leScanCallback: ScanCallback = object : ScanCallback() {
                       /**
                        * Null results are dropped. The subjects are hot, so results that arrive
                        * while nothing is subscribed are lost.
                        */
                       override fun onScanResult(callbackType: Int, result: ScanResult?) {
                           result?.apply {
                               resultSubject.onNext(this)
                           }
                       }

                       /**
                        * Only the raw code is forwarded; observeScanResult replaces it with a
                        * start-scan exception, so the code itself never reaches subscribers.
                        */
                       override fun onScanFailed(errorCode: Int) {
                           failureSubject.onNext(errorCode)
                       }
                   },
                   private val scanRecordChecker: ScanRecordChecker = ScanRecordCheckerImpl,
                   private val logger: Logger = LogUtils,
                   private val bluetoothPermissionChecker: BluetoothPermissionChecker = BluetoothPermissionCheckerImpl())
    : Scanner {


    /**
     * scan to find first device equal to specific serial number, complete then
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    override fun scan(application: Application, serialNumber: String, scanSettings: ScanSettings): Single<KartaIotDevice> {
        // The pattern is anchored, so the whole parsed name must match: "AB12" matches "AB12" but
        // not "XAB12". serialNumber is inserted without escaping, so any regex syntax in it acts
        // as pattern syntax.
        val serialNumberRegex = Regex("^$serialNumber$")
        stopScan(application)
        // firstOrError makes the Single succeed with the first matching device, or fail if a scan
        // failure or start error comes first.
        return observeScanResult(serialNumberRegex, scanSettings)
                .doOnSubscribe {
                    logger.d(TAG, "startScan")
                    // An exception thrown inside doOnSubscribe reaches the subscriber as an error.
                    // This happens when the adapter or its LE scanner is null.
                    val bluetoothLeScanner = bluetoothAdapter?.bluetoothLeScanner ?: throw createStartScanException()

                    val builder = ScanFilter.Builder()
                    // This platform filter passes only advertisements whose device name equals
                    // serialNumber exactly. The regex check then runs again on the parsed record
                    // bytes.
                    builder.setDeviceName(serialNumber)
                    // This local variable shadows the scanSettings parameter. It holds platform
                    // settings, while the parameter has already been passed to observeScanResult.
                    val scanSettings = android.bluetooth.le.ScanSettings.Builder()
                            .setScanMode(SCAN_MODE_LOW_LATENCY)
                            .build()
                    // Permission is checked at subscription time, so a missing permission becomes
                    // an error on the Single rather than an exception from scan().
                    if (bluetoothPermissionChecker.hasBluetoothScanPermission(application)) {
                        bluetoothLeScanner.startScan(arrayListOf(builder.build()), scanSettings, leScanCallback)
                    } else {
                        throw createBluetoothScanPermissionException()
                    }
                }
                .map { (scanResult, record) -> createKartaIotDevice(application, scanResult, record) }
                .firstOrError()
    }

    // The no-op lambda leaves the platform filter empty, so every advertisement reaches the
    // callback and only the regex check selects devices.
    override fun scan(application: Application, regex: Regex, scanSettings: ScanSettings): Observable<KartaIotDevice> {
        return scan(application, regex, scanSettings) { }
    }

    override fun scan(application: Application, scanRequirements: List<ScanRequirement>): Observable<KartaIotDevice> {
        return scan(application, scanRequirements) { }
    }

    // There is no firstOrError here, so the stream keeps emitting each matching device until an
    // error or disposal. Unlike the serial-number overload, this one is not @Synchronized.
    @SuppressLint("MissingPermission")
    private fun scan(application: Application,
                     serialNumberRegex: Regex,
                     scanSettings: ScanSettings,
                     scanFilterSetting: (ScanFilter.Builder) -> Unit = {})
            : Observable<KartaIotDevice> {
        stopScan(application)
        return observeScanResult(
                serialNumberRegex,
                scanSettings)
                .doOnSubscribe {
                    // Every subscription calls startScan on the same shared callback.
                    startScan(application, scanFilterSetting)
                }
                .map { (scanResult, record) -> createKartaIotDevice(application, scanResult, record) }
    }

    @SuppressLint("MissingPermission")
    private fun scan(application: Application,
                     scanRequirements: List<ScanRequirement>,
                     scanFilterSetting: (ScanFilter.Builder) -> Unit = {})
            : Observable<KartaIotDevice> {
        stopScan(application) // stop previous scan then start scanning again
        // An empty list yields a stream that completes at once without starting a scan, but the
        // previous scan has already been stopped.
        if (scanRequirements.isEmpty()) {
            return Observable.empty()
        }
        return observeScanResult(
                scanRequirements)
                .doOnSubscribe {
                    startScan(application, scanFilterSetting)
                }
                .map { (scanResult, record) -> createKartaIotDevice(application, scanResult, record) }

    }

    // This is shared by the regex and requirement scans, and its steps mirror the inline block in
    // the serial-number scan.
    @SuppressLint("MissingPermission")
    private fun startScan(application: Application, scanFilterSetting: (ScanFilter.Builder) -> Unit = {}) {
        logger.d(TAG, "startScan")
        val bluetoothLeScanner = bluetoothAdapter?.bluetoothLeScanner ?: throw createStartScanException()
        val builder = ScanFilter.Builder()
        // The caller fills in the filter. The default leaves it empty, which matches all
        // advertisements.
        scanFilterSetting(builder)
        val scanSettings = android.bluetooth.le.ScanSettings.Builder()
                .setScanMode(SCAN_MODE_LOW_LATENCY)
                .build()
        if (bluetoothPermissionChecker.hasBluetoothScanPermission(application)) {
            bluetoothLeScanner.startScan(arrayListOf(builder.build()), scanSettings, leScanCallback)
        } else {
            throw createBluetoothScanPermissionException()
        }

    }

    // The device name comes from the parsed record, not from the ScanResult's BluetoothDevice.
    private fun createKartaIotDevice(application: Application,
                                     scanResult: ScanResult,
                                     kartaIotScanRecord: KartaIotScanRecord)
            : KartaIotDevice {
        return KartaIotDeviceImpl(
                application,
                kartaIotScanRecord.deviceName,
                scanResult.device,
                kartaIotScanRecord)
    }

    // flatMap turns each result into zero or one pair, depending on whether the checker returns a
    // record for these bytes, regex and settings.
    internal fun observeScanResult(serialNumberRegex: Regex,
                                   scanSettings: ScanSettings)
            : Observable<Pair<ScanResult, KartaIotScanRecord>> {
        return Observable.merge<Pair<ScanResult, KartaIotScanRecord>>(
                resultSubject.flatMap { result ->
                    scanRecordChecker.getKartaIotScanRecord(
                            serialNumberRegex,
                            result.scanRecord?.bytes,
                            scanSettings)
                            ?.let { Observable.just(result to it) }
                            ?: Observable.empty()
                },
                // a scan failure ends the stream with an error
                failureSubject.map<Pair<ScanResult, KartaIotScanRecord>> { throw createStartScanException() })
    }

    // Requirements are tried in list order and the lazy sequence stops at the first match. With
    // [A, B] both matching a result, the record built from A is emitted and B is never checked.
    internal fun observeScanResult(scanRequirements: List<ScanRequirement>)
            : Observable<Pair<ScanResult, KartaIotScanRecord>> {
        return Observable.merge<Pair<ScanResult, KartaIotScanRecord>>(
                resultSubject.flatMap { result ->
                    scanRequirements.asSequence()
                            .mapNotNull { requirement ->
                                scanRecordChecker.getKartaIotScanRecord(
                                        requirement.regex,
                                        result.scanRecord?.bytes,
                                        requirement.scanSettings)
                            }
                            .firstOrNull()
                            ?.let { Observable.just(result to it) }
                            ?: Observable.empty()
                },
                // a scan failure ends the stream with an error
                failureSubject.map<Pair<ScanResult, KartaIotScanRecord>> { throw createStartScanException() })
    }

    @SuppressLint("MissingPermission")
    override fun stopScan(application: Application) {
        logger.d(TAG, "stopScan")
        // we do bluetooth stopping in case we still got bluetooth permission
        if (bluetoothPermissionChecker.hasBluetoothScanPermission(application)) {
            bluetoothAdapter?.let {
                it.bluetoothLeScanner?.apply {
                    // The scan is stopped by callback identity, so this ends whichever scan was
                    // started with the shared leScanCallback.
                    stopScan(leScanCallback)
                }
            }
        }
    }
}
