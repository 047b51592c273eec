/*
 * Chooses the next wait from the device state and the previous delay, then waits that long on the
 * subject.
 */
package com.pridatro.karta.iot

import io.reactivex.ObservableSource
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

internal class KartaIotTriggerClosure(private val device: KartaIotDevice?, private val trigger: BehaviorSubject<Long>) :
    (Long) -> ObservableSource<out Long> {
    override fun invoke(it: Long): ObservableSource<out Long> {
        // Back off while disconnected (doubling, capped at 300 s), otherwise poll every 30 s
        val delay = when (device?.kartaIotState ?: KartaIotState.DISCONNECTED) {
            // Example: 40 gives 80, and 200 gives 300; a null device also takes this branch.
            KartaIotState.DISCONNECTED -> (it * 2).coerceAtMost(300L)
            else -> 30L
        }
        // After the wait, the chosen delay is pushed back into trigger.
        return trigger.delay(delay, TimeUnit.SECONDS).firstOrError()
            .doOnSuccess { trigger.onNext(delay) }.toObservable()
    }
}
