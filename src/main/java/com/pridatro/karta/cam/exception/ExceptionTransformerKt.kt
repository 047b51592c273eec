/*
 * Adds a transformKartaIotException operator to RxJava Observable, Single and Completable that
 * swaps a KartaIotException error for a KartaCamException and re-emits any other error unchanged.
 * Values and completion signals pass through untouched, because only onErrorResumeNext is applied.
 * All three operators share the private conversion below. That conversion keeps the message and
 * remaps the numeric code to a KartaCamErrorCode constant.
 */
@file:JvmName("ExceptionTransformerKt")

package com.pridatro.karta.cam.exception

import com.pridatro.karta.iot.exception.KartaIotException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.transformKartaIotException(): Observable<T> =
    onErrorResumeNext { ex: Throwable ->
        if (ex is KartaIotException) {
            Observable.error(ex.transform2KartaCamException())
        } else {
            // A non-KartaIot error is re-emitted as the same Throwable, so callers still see its
            // original type.
            Observable.error(ex)
        }
    }

@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.transformKartaIotException(): Single<T> =
    onErrorResumeNext { ex: Throwable ->
        if (ex is KartaIotException) {
            Single.error(ex.transform2KartaCamException())
        } else {
            Single.error(ex)
        }
    }

@Suppress("UNCHECKED_CAST")
fun Completable.transformKartaIotException(): Completable =
    onErrorResumeNext { ex: Throwable ->
        if (ex is KartaIotException) {
            Completable.error(ex.transform2KartaCamException())
        } else {
            Completable.error(ex)
        }
    }

/**
 * A null message falls back to the fixed default text, so the result always has a non-null
 * message.
 */
private fun KartaIotException.transform2KartaCamException() : KartaCamException =
    KartaCamException(
        message = this.message ?: "Exception from KartaIot",
        errorCode = errorCode.transform2KartaCamErrorCode()
    )


/**
 * Maps each listed code to its own constant, and any unlisted code becomes KARTAIOT_EXCEPTION
 * (10033). For example, 50004 becomes NO_CONNECTION (10004), but 50018 becomes
 * READ_INITIALIZE_EXCEPTION (10020), so there is no fixed offset. Codes 50019 and 50021 have no
 * entry and fall through to KARTAIOT_EXCEPTION, while -1 stays UNKNOWN (-1).
 */
@KartaCamErrorCode
private fun Int.transform2KartaCamErrorCode() =
    when (this){
        -1 -> KartaCamErrorCode.UNKNOWN
        50001 -> KartaCamErrorCode.BLE_NOT_SUPPORT
        50002 -> KartaCamErrorCode.BLE_OFF
        50003 -> KartaCamErrorCode.NO_LOCATION_PERMISSION
        50004 -> KartaCamErrorCode.NO_CONNECTION
        50005 -> KartaCamErrorCode.GATT_CLOSE
        50006 -> KartaCamErrorCode.NO_SERVICE
        50007 -> KartaCamErrorCode.NO_CHARACTERISTIC
        50008 -> KartaCamErrorCode.ENCRYPTION_NOT_INIT
        50009 -> KartaCamErrorCode.TIMEOUT
        50010 -> KartaCamErrorCode.SCAN_START_FAILED
        50011 -> KartaCamErrorCode.SCAN_CALLBACK_ERROR
        50012 -> KartaCamErrorCode.SCAN_FAILED
        50013 -> KartaCamErrorCode.NO_DEVICE_FOUND
        50014 -> KartaCamErrorCode.CONNECT_GATT_FAILED
        50015 -> KartaCamErrorCode.CONNECT_SERVICE_FAILED
        50016 -> KartaCamErrorCode.ENABLE_NOTIFICATION_FAILED
        50017 -> KartaCamErrorCode.VERSION_INCOMPATIBLE
        50018 -> KartaCamErrorCode.READ_INITIALIZE_EXCEPTION
        50020 -> KartaCamErrorCode.WRITE_SET_VALUE_EXCEPTION
        50022 -> KartaCamErrorCode.NO_BLUETOOTH_SCAN_PERMISSION
        50023 -> KartaCamErrorCode.NO_BLUETOOTH_CONNECT_PERMISSION
        else -> KartaCamErrorCode.KARTAIOT_EXCEPTION
    }
