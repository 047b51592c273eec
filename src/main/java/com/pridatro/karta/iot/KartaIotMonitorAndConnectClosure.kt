/*
 * Maps a Long tick to one connect attempt by serial number and turns any failure into an empty
 * Maybe, so a failed attempt emits nothing instead of an error.
 */
package com.pridatro.karta.iot

import com.pridatro.karta.iot.check.KartaIotScanRecord
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single

/**
 * Tries to connect to the device, completing empty on failure.
 */
internal class KartaIotMonitorAndConnectClosure(
    private val serialNumber: String,
    private val scanSettings: ScanSettings,
    private val connectSettingsBuilder: (KartaIotScanRecord) -> ConnectSettings,
    private val staticKeyFetcher: (String) -> Single<String>
) : (Long) -> MaybeSource<out KartaIotDevice> {
    /**
     * The Long argument is ignored, and KartaIot.connect is called without a retry count, so its
     * default applies.
     */
    override operator fun invoke(it: Long): MaybeSource<out KartaIotDevice> {
        KartaIot.logger.d("KartaIot", "startConnect")
        return KartaIot.connect(
            serialNumber,
            scanSettings = scanSettings,
            connectSettingsBuilder = connectSettingsBuilder,
            staticKeyFetcher = staticKeyFetcher
        ).toMaybe()
            .onErrorResumeNext { _: Throwable ->
                Maybe.empty<KartaIotDevice>()
            }
    }
}
