/*
 * Turns a key-fetch Single into a Single of the key string, subscribed on the given scheduler, and
 * logs each outcome at debug level.
 */
package com.pridatro.karta.cam.utils

import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.network.response.EncryptionKeyResponse

import io.reactivex.Scheduler
import io.reactivex.Single

private const val TAG = "StaticKeyFetcher"

fun Single<EncryptionKeyResponse>.handleResponse(scheduler: Scheduler, logger: Logger): Single<String> {
    return this.subscribeOn(scheduler)
            .map { response -> response.key }
            .doOnSuccess {
                logger.d(TAG, "fetchStaticKey success")
            }
            .doOnError { error ->
                logger.d(TAG, "fetchStaticKey error: $error")
                // doOnError does not swallow the error, so subscribers still receive it after it
                // is passed here with code 1.
                KartaCamManager.publishTokenExpiredIfNeeded(error, 1)
            }
}
