/*
 * Adds an RxJava Completable retry that resubscribes a bounded number of times, optionally waiting
 * between attempts and filtering which errors qualify.
 */
package com.pridatro.karta.cam.ui.utils

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

/**
 * Default wait between attempts, in seconds.
 */
private const val RETRY_TIME_INTERVAL = 2L

fun Completable.retryForTimes(retryTime: Int,
                              retryInterval: Long = RETRY_TIME_INTERVAL,
                              retryCondition: ((Throwable) -> Boolean) = { true }): Completable {
    // Each failure resubscribes this source with retryTime one lower, so retryForTimes(2) allows
    // three subscriptions in total.
    return onErrorResumeNext { throwable ->
        if (retryTime > 0 && retryCondition(throwable)) {
            // A zero or negative interval retries at once without a timer.
            if (retryInterval <= 0) {
                retryForTimes(retryTime - 1, retryInterval, retryCondition)
            } else {
                Completable.timer(retryInterval, TimeUnit.SECONDS).andThen(
                    retryForTimes(retryTime - 1, retryInterval, retryCondition)
                )
            }
        } else {
            // Once retries run out or the condition rejects the error, that same error goes
            // downstream.
            Completable.error(throwable)
        }
    }
}
