@file:JvmName("ApnUseCaseKt")

package com.pridatro.karta.cam.device

import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

private const val OPERATION_TIMEOUT = 5_000L // in millis

const val READ_COMMAND_TIMEOUT = 1_000L // in millis

const val NET_TIMEOUT = 5_000L // in millis

// APN configuration success code 0x00
internal val APN_SET_SUCCESSFULLY = byteArrayOf(0x00)

// APN configuration format error code is 0x81, format is incorrect
internal val APN_FORMAT_ERROR = byteArrayOf(0x81.toByte())

// APN configuration failed, error code 0x82 cannot be saved
internal val APN_SAVED_FAIL = byteArrayOf(0x82.toByte())

private const val TAG = "ApnUseCaseImpl"

/**
 * If no success arrives within timeout ms (default 5000), the source is dropped and
 * TimeoutException is signalled in its place.
 */
internal fun <T> Single<T>.setTimeout(timeout: Long = OPERATION_TIMEOUT) =
    timeout(timeout, TimeUnit.MILLISECONDS, Single.error(TimeoutException()))

/**
 * Same rule as the Single overload, for Completable.
 */
internal fun Completable.setTimeout(timeout: Long = OPERATION_TIMEOUT) =
    timeout(timeout, TimeUnit.MILLISECONDS, Completable.error(TimeoutException()))
