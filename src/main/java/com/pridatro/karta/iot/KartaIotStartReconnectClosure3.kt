/*
 * Emits the given device together with every device KartaIot.monitorAndReconnect produces for it,
 * subscribing to both sources at once.
 */
package com.pridatro.karta.iot

import com.pridatro.karta.iot.check.KartaIotScanRecord
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single

/**
 * Emits the device merged with the devices from monitoring and reconnecting it.
 */
internal class KartaIotStartReconnectClosure3(
    private val scanSettings: ScanSettings,
    private val connectSettingsBuilder: (KartaIotScanRecord) -> ConnectSettings,
    private val staticKeyFetcher: (String) -> Single<String>
) : (KartaIotDevice) -> ObservableSource<out KartaIotDevice> {
    override operator fun invoke(it: KartaIotDevice): ObservableSource<out KartaIotDevice> {
        // mergeWith subscribes to both sources together and interleaves their emissions in arrival
        // order, so the monitoring stream is not held back until the just source completes.
        return Observable.just(it)
            .mergeWith(
                KartaIot.monitorAndReconnect(
                    it,
                    scanSettings,
                    connectSettingsBuilder,
                    staticKeyFetcher
                )
            )
    }
}
