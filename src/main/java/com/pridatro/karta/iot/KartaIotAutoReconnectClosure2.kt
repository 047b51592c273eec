/*
 * Turns a device into a stream that emits it first, then every device KartaIot.monitorAndReconnect
 * emits for it using the captured settings and key fetcher.
 */
package com.pridatro.karta.iot

import com.pridatro.karta.iot.check.KartaIotScanRecord
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single

/**
 * Emits the device, then the devices from monitoring and reconnecting it.
 */
internal class KartaIotAutoReconnectClosure2(
    private val scanSettings: ScanSettings,
    private val connectSettingsBuilder: (KartaIotScanRecord) -> ConnectSettings,
    private val staticKeyFetcher: (String) -> Single<String>
) : (KartaIotDevice) -> ObservableSource<out KartaIotDevice> {
    override operator fun invoke(it: KartaIotDevice): ObservableSource<out KartaIotDevice> {
        // concatWith subscribes to monitoring only after the just emission completes, so the given
        // device always comes first.
        return Observable.just(it)
            .concatWith(
                KartaIot.monitorAndReconnect(
                    it,
                    scanSettings,
                    connectSettingsBuilder,
                    staticKeyFetcher
                )
            )
    }
}
