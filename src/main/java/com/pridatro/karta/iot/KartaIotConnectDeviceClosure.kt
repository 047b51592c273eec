/*
 * Decides what follows a failed connect: it always disconnects the device and drops it from
 * KartaIot.deviceMap, then code 50009 defers to KartaIot.checkPowerOff, code 50014 retries after
 * five seconds while retries remain, and other codes fail with the original error.
 */
package com.pridatro.karta.iot

import com.pridatro.karta.iot.check.KartaIotScanRecord
import com.pridatro.karta.iot.exception.getKartaIotErrorCode
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit

/**
 * Handles a connect error: disconnects and forgets the device, then checks power off
 * or retries depending on the error code.
 */
internal class KartaIotConnectDeviceClosure(
    private val device: KartaIotDevice,
    private val scanSettings: ScanSettings,
    private val retryTimes: Int,
    private val connectSettingsBuilder: (KartaIotScanRecord) -> ConnectSettings,
    private val staticKeyFetcher: (String) -> Single<String>
) : (Throwable) -> SingleSource<out KartaIotDevice> {
    override operator fun invoke(connectError: Throwable): SingleSource<out KartaIotDevice> {
        device.disconnect()
        val serialNumber = device.serialNumber
        // Removal happens for every error code, before the branch is chosen.
        KartaIot.deviceMap.remove(serialNumber)
        return when (getKartaIotErrorCode(connectError)) {
            50009 -> KartaIot.checkPowerOff(
                serialNumber,
                scanSettings,
                connectError
            )

            50014 -> {
                // retryTimes counts remaining attempts: starting at 2 gives retries with 1 and
                // then 0, and a 50014 on the attempt with 0 fails with the error.
                if (retryTimes > 0) {
                    Single.timer(5L, TimeUnit.SECONDS)
                        .flatMap {
                            // The retry connects again by serial number rather than through this
                            // device object, which was already disconnected above.
                            KartaIot.connect(
                                device.serialNumber,
                                retryTimes - 1,
                                scanSettings,
                                connectSettingsBuilder,
                                staticKeyFetcher
                            )
                        }
                } else {
                    Single.error<KartaIotDevice>(connectError)
                }
            }

            else -> Single.error<KartaIotDevice>(connectError)
        }
    }
}
