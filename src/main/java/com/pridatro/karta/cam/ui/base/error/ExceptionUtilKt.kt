/*
 * Turns throwables into user-facing error text or string resource ids. The connection path first
 * tries the network mapping (a Retrofit HTTP status or an unknown host) and only then falls back
 * to the numeric code from getKartaCamErrorCode. Repeating the previous failure's code changes the
 * message given. The JvmName-renamed top-level functions take the throwable as an ordinary
 * parameter and delegate to the extension forms.
 */
package com.pridatro.karta.cam.ui.base.error

import android.content.Context
import androidx.annotation.StringRes
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.cam.ui.base.R
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

/**
 * A TimeoutException always yields the timeout string; any other throwable yields defaultId, or
 * the generic command-failed string when defaultId is null.
 */
@StringRes
fun Throwable.getCommandExceptionMsgId(
    defaultId: Int?
): Int = when (this) {
    is TimeoutException -> R.string.error_timeout
    else -> {
        defaultId ?: R.string.error_command_failed
    }
}

fun Throwable.getConnectErrorMsg(
    context: Context,
    lastError: Throwable?
): String {
    val msg = getNetworkExceptionMsg(context)
    // Network failures take priority over device codes, and an empty network message also falls
    // through to the code lookup.
    if (!msg.isNullOrEmpty()) {
        return msg
    }
    val errorCode = getKartaCamErrorCode()
    return when (errorCode) {
        10039, 10040 -> context.getString(R.string.error_bluetooth_permission)
        10003 -> context.getString(R.string.error_location_permission)
        10002 -> context.getString(R.string.error_ble_off)
        // When lastError has the same code (for example 10009 twice in a row), the
        // reopen-Bluetooth message is chosen; a first failure, or one with a different code, shows
        // the code in the generic connect-failed text.
        10009, 10014 -> {
            if (lastError?.getKartaCamErrorCode() == errorCode) {
                context.getString(R.string.error_reopen_bluetooth)
            } else {
                context.getString(R.string.error_connect_failed_with_code, errorCode)
            }
        }
        10013 -> context.getString(R.string.error_scan_failed)
        10019 -> context.getString(R.string.error_version_incompatible)
        else -> context.getString(R.string.error_connect_failed_with_code, errorCode)
    }
}

fun Throwable.getNetworkExceptionMsg(context: Context): String? {
    return when (this) {
        is HttpException -> {
            getNetworkErrorCodeMsg(context, this.code())
        }
        is UnknownHostException -> return context.getString(R.string.error_no_network)
        else -> null
    }
}

private fun getNetworkErrorCodeMsg(context: Context, code: Int): String {
    // Any status not listed here, such as 500, is formatted into the generic network message with
    // the code itself.
    return when (code) {
        HTTP_CODE_401 -> context.getString(R.string.error_authentication_failed)
        HTTP_CODE_403 -> context.getString(R.string.error_network_authenticated)
        HTTP_CODE_423 -> context.getString(R.string.error_device_already_linked)
        else -> context.getString(R.string.error_network, code)
    }
}

private const val HTTP_CODE_401 = 401
private const val HTTP_CODE_403 = 403
private const val HTTP_CODE_423 = 423

// Most callers pass the throwable as the first argument rather than as the receiver.
@JvmName("getConnectErrorMsgOf")
fun getConnectErrorMsg(throwable: Throwable, context: Context, lastError: Throwable?): String =
    throwable.getConnectErrorMsg(context, lastError)

@JvmName("getNetworkExceptionMsgOf")
fun getNetworkExceptionMsg(throwable: Throwable, context: Context): String? = throwable.getNetworkExceptionMsg(context)

@StringRes
@JvmName("getCommandExceptionMsgIdOf")
fun getCommandExceptionMsgId(throwable: Throwable, defaultId: Int?): Int = throwable.getCommandExceptionMsgId(defaultId)
