/*
 * Turns legacy BluetoothAdapter LE scan callbacks into RxJava streams of KartaIotDevice. One
 * callback pushes each raw result (device, rssi, record bytes) into a shared PublishSubject. Each
 * scan method first calls stopScan, then returns that subject with a subscribe hook and a flatMap.
 * The hook checks scan permission and starts the adapter scan. The flatMap keeps only records the
 * ScanRecordChecker accepts. Because the subject is shared, results from a running scan reach
 * every current subscriber, and the adapter scan ends only when stopScan is called.
 */
package com.pridatro.karta.iot.scan

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.KartaIotDeviceImpl
import com.pridatro.karta.iot.ScanRequirement
import com.pridatro.karta.iot.ScanSettings
import com.pridatro.karta.iot.check.BluetoothPermissionChecker
import com.pridatro.karta.iot.check.BluetoothPermissionCheckerImpl
import com.pridatro.karta.iot.check.ScanRecordChecker
import com.pridatro.karta.iot.check.ScanRecordCheckerImpl
import com.pridatro.karta.iot.exception.createBluetoothScanPermissionException
import com.pridatro.karta.iot.exception.createStartScanException
import com.pridatro.karta.iot.utils.LogUtils
import com.pridatro.karta.iot.utils.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

private const val TAG = "ScannerApi20"

/**
 * The adapter is nullable: with no adapter, subscribing fails with the start-scan exception and
 * stopScan does nothing.
 */
internal class ScannerApi20(
        private val bluetoothAdapter: BluetoothAdapter?,
        private val leScanSubject: PublishSubject<Triple<BluetoothDevice, Int, ByteArray>> = PublishSubject.create(),
        // Forwards every LE scan result into leScanSubject
        private val leScanCallback: BluetoothAdapter.LeScanCallback = BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->
            leScanSubject.onNext(Triple(device, rssi, scanRecord))
        },
        private val scanRecordChecker: ScanRecordChecker = ScanRecordCheckerImpl,
        private val logger: Logger = LogUtils,
        private val bluetoothPermissionChecker: BluetoothPermissionChecker = BluetoothPermissionCheckerImpl()
) : Scanner {

    override fun scan(application: Application, serialNumber: String, scanSettings: ScanSettings): Single<KartaIotDevice> {
        // The serial number is anchored at both ends, so "AB12" becomes ^AB12$ and must match as a
        // whole pattern rather than as a substring; firstOrError turns the stream into a Single of
        // the first accepted device.
        return scanDevices(application, "^$serialNumber$".toRegex(), scanSettings).firstOrError()
    }

    override fun scan(application: Application, regex: Regex, scanSettings: ScanSettings): Observable<KartaIotDevice> {
        return scanDevices(application, regex, scanSettings)
    }

    override fun scan(application: Application, scanRequirements: List<ScanRequirement>): Observable<KartaIotDevice> {
        return scanDevices(application, scanRequirements)
    }

    internal fun scanDevices(application: Application, regex: Regex, scanSettings: ScanSettings): Observable<KartaIotDevice> {
        // Runs when this method is called, not on subscribe, so a scan already running with the
        // same callback is halted before the new stream is handed out.
        stopScan(application)
        return leScanSubject
                .doOnSubscribe {
                    logger.d(TAG, "startScan")
                    // run returns Unit when the adapter exists, so the elvis branch fires only for
                    // a null adapter.
                    bluetoothAdapter?.run {
                        if (!bluetoothPermissionChecker.hasBluetoothScanPermission(application)) {
                            throw createBluetoothScanPermissionException()
                        }
                        if (!startLeScan(leScanCallback)) {
                            throw createStartScanException()
                        }
                    } ?: throw createStartScanException()
                }
                .flatMap { (device, _, scanRecord) ->
                    val kartaIotScanRecord = scanRecordChecker.getKartaIotScanRecord(regex, scanRecord, scanSettings)

                    if (kartaIotScanRecord == null) {
                        Observable.empty()
                    } else {
                        logger.d(TAG, "find device: name=${device.name}")
                        Observable.just(KartaIotDeviceImpl(application, device.name, device, kartaIotScanRecord))
                    }
                }
    }

    internal fun scanDevices(application: Application, scanRequirements: List<ScanRequirement>): Observable<KartaIotDevice> {
        stopScan(application)
        // With no requirements the stream completes at once and the adapter scan is never started,
        // though stopScan has already run.
        if (scanRequirements.isEmpty()) {
            return Observable.empty()
        }
        return leScanSubject
                .doOnSubscribe {
                    logger.d(TAG, "startScan")
                    bluetoothAdapter?.run {
                        if (!bluetoothPermissionChecker.hasBluetoothScanPermission(application)) {
                            throw createBluetoothScanPermissionException()
                        }
                        if (!startLeScan(leScanCallback)) {
                            throw createStartScanException()
                        }
                    } ?: throw createStartScanException()
                }
                .flatMap { (device, _, scanRecord) ->
                    // First requirement whose regex and settings match the scan record wins
                    for (requirement in scanRequirements) {
                        val checkRecord = scanRecordChecker.getKartaIotScanRecord(requirement.regex, scanRecord, requirement.scanSettings)
                        if (checkRecord != null) {
                            // return@flatMap leaves only the lambda, so later requirements are not
                            // checked once one matches.
                            return@flatMap Observable.just(KartaIotDeviceImpl(application, device.name, device, checkRecord))
                        }
                    }
                    Observable.empty<KartaIotDevice>()
                }
    }

    override fun stopScan(application: Application) {
        logger.d(TAG, "stopScan")
        // Without scan permission the stop call is skipped entirely.
        if (bluetoothPermissionChecker.hasBluetoothScanPermission(application)) {
            bluetoothAdapter?.run {
                stopLeScan(leScanCallback)
            }
        }
    }
}
