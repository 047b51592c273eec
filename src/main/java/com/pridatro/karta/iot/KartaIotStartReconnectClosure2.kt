/*
 * Runs one reconnect attempt through an injected connect function while tracking the device's
 * state: CONNECTING on subscribe, DISCONNECTED on error, and an empty Maybe in place of the error;
 * the Long tick is ignored.
 */
package com.pridatro.karta.iot

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single

/**
 * Function to start reconnect
 */
internal class KartaIotStartReconnectClosure2(
    private val connectFunction: (String, (String) -> Single<String>) -> Single<KartaIotDevice>,
    private val device: KartaIotDevice,
    private val staticKeyFetcher: (String) -> Single<String>
) : (Long) -> MaybeSource<out KartaIotDevice> {
    override operator fun invoke(it: Long): MaybeSource<out KartaIotDevice> {
        KartaIot.logger.d("KartaIot", "startReconnect")
        // doOnError comes before the error is swallowed, so the state still becomes DISCONNECTED
        // though callers only see empty completion.
        return connectFunction.invoke(device.serialNumber, staticKeyFetcher)
            .doOnSubscribe {
                device.kartaIotState = KartaIotState.CONNECTING
            }
            .doOnError {
                device.kartaIotState = KartaIotState.DISCONNECTED
            }
            .toMaybe()
            .onErrorResumeNext { _: Throwable ->
                Maybe.empty<KartaIotDevice>()
            }
    }
}
