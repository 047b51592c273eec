/*
 * Adapts KartaIot.connectDevice to a one-argument function, fixing its scan settings,
 * connect-settings builder, key fetcher and retry count at construction so a stream can flatMap
 * devices into it.
 */
package com.pridatro.karta.iot

import com.pridatro.karta.iot.check.KartaIotScanRecord
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Class to call connectDevice.
 */
internal class KartaIotConnectClosure(
    private val scanSettings: ScanSettings,
    private val connectSettingsBuilder: (KartaIotScanRecord) -> ConnectSettings,
    private val staticKeyFetcher: (String) -> Single<String>,
    private val retryTimes: Int
) : (KartaIotDevice) -> SingleSource<out KartaIotDevice> {
    /**
     * Any error from connectDevice passes through unchanged.
     */
    override operator fun invoke(it: KartaIotDevice): SingleSource<out KartaIotDevice> =
        KartaIot.connectDevice(
            it,
            scanSettings,
            connectSettingsBuilder,
            staticKeyFetcher,
            retryTimes
        )
}
