package com.pridatro.karta.iot

import com.pridatro.karta.iot.exception.getKartaIotErrorCode
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * On a scan error with code 50013, forgets the device and fails with the scan error;
 * otherwise fails with the connect error.
 */
internal class KartaIotCheckPowerOffClosure2(
    private val deviceId: String,
    private val connectError: Throwable
) : (Throwable) -> SingleSource<out KartaIotDevice> {
    override operator fun invoke(scanError: Throwable): SingleSource<out KartaIotDevice> =
        when {
            // Only error code 50013 from the scan forgets the device; any other scan outcome
            // reports the connect error instead.
            getKartaIotErrorCode(
                scanError
            ) == 50013 -> {
                // The device is removed from deviceMap before failing, so a later lookup by this
                // id finds nothing.
                KartaIot.deviceMap.remove(deviceId)
                Single.error<KartaIotDevice>(
                    scanError
                )
            }
            else -> Single.error<KartaIotDevice>(connectError)
        }
}
