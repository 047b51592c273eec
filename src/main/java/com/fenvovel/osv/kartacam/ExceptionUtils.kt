/*
 * Turns exceptions from network calls and the camera and IoT SDKs into messages the user can read,
 * either as strings or as string resource ids. getConnectErrorMsg is the main entry point. It
 * tries the network mapping first, then the camera SDK error codes, and then falls through to the
 * IoT SDK codes. For two pairs of codes, the previous error picks the message: if the same code
 * fails twice in a row, the user is told to reopen Bluetooth. Command failures take a separate
 * path that only checks for a timeout.
 */
package com.fenvovel.osv.kartacam

import android.content.Context
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.iot.exception.getKartaIotErrorCode
import com.fenvovel.osv.R
import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

/**
 * Util class for handling exceptions from the SDK/Camera.
 */
private const val HTTP_CODE_423 = 423

/**
 * Get user readable error message for Network Exception.
 *
 * @return error message if is Network Exception.
 */
internal fun Throwable.getNetworkExceptionMsg(context: Context): String? {
    // Only Retrofit HttpException and UnknownHostException are mapped here; every other throwable
    // returns null.
    return if (this is HttpException) {
        getNetworkErrorCodeMsg(context, this.code())
    } else if (this is UnknownHostException) {
        context.getString(R.string.error_no_network)
    } else {
        // Null means "not a network error", and getConnectErrorMsg relies on it to move on to the
        // SDK code lookups.
        null
    }
}

/**
 * Get user readable error message for Network Error.
 */
private fun getNetworkErrorCodeMsg(context: Context, code: Int): String {
    // Any status not listed, such as 404, becomes error_network formatted with that code.
    return when (code) {
        HttpURLConnection.HTTP_UNAUTHORIZED -> context.getString(R.string.error_authentication_failed)
        HttpURLConnection.HTTP_FORBIDDEN -> context.getString(R.string.error_network_authenticated)
        HTTP_CODE_423 -> context.getString(R.string.error_device_already_linked)
        else -> context.getString(R.string.error_network, code)
    }
}

/**
 * Get user readable error message for kartacam iot error.
 *
 * @return error message.
 */
private fun Throwable.getKartaCamIotErrorMsg(context: Context, lastError: Throwable?): String {
    // This is reached only after the camera code lookup found no match, and it reads the IoT code
    // from the same throwable.
    val errorCode = getKartaIotErrorCode(this)
    return when (errorCode) {
        50013 -> context.getString(R.string.error_scan_failed)
        50002 -> context.getString(R.string.error_ble_off)
        50003 -> context.getString(R.string.error_location_permission)
        50022, 10040 -> context.getString(R.string.error_bluetooth_permission)
        50017 -> context.getString(R.string.error_version_incompatible)
        50009, 50014 -> {
            // Suppose 50009 fails twice in a row: the reopen-Bluetooth message is shown. A first
            // failure, or a different earlier code such as 50014 before 50009, shows the generic
            // message with the code.
            if (lastError != null && getKartaIotErrorCode(lastError) == errorCode) {
                context.getString(R.string.error_reopen_bluetooth)
            } else {
                context.getString(R.string.error_connect_failed_with_code, errorCode)
            }
        }
        else -> context.getString(R.string.error_connect_failed_with_code, errorCode)
    }
}

/**
 * Get user readable error message for camera connection fail.
 *
 * @return error message.
 */
internal fun Throwable.getConnectErrorMsg(context: Context, lastError: Throwable?): String {
    val networkMsg = getNetworkExceptionMsg(context)
    // An empty message also counts as no match, so the camera codes are checked next.
    if (!networkMsg.isNullOrEmpty()) {
        return networkMsg
    }
    val errorCode = this.getKartaCamErrorCode()
    // Unlisted camera codes go to the IoT mapping with the same lastError, and its fallback
    // message shows the IoT code instead of this one.
    return when (errorCode) {
        10013 -> context.getString(R.string.error_scan_failed)
        10002 -> context.getString(R.string.error_ble_off)
        10003 -> context.getString(R.string.error_location_permission)
        10019 -> context.getString(R.string.error_version_incompatible)
        10039, 10040 -> context.getString(R.string.error_bluetooth_permission)
        10014, 10009 -> {
            if (lastError != null && lastError.getKartaCamErrorCode() == errorCode) {
                context.getString(R.string.error_reopen_bluetooth)
            } else {
                context.getString(R.string.error_connect_failed_with_code, errorCode)
            }
        }
        else -> getKartaCamIotErrorMsg(context, lastError)
    }
}

/**
 * Get user readable error message for command fail.
 *
 * @return error message res id.
 */
internal fun Throwable.getCommandExceptionMsgId(defaultId: Int?): Int {
    // This is an `is` check, so subclasses of TimeoutException also get the timeout message.
    return if (this is TimeoutException) {
        R.string.error_timeout
    } else {
        // A null defaultId falls back to the generic command-failed message.
        defaultId ?: R.string.error_command_failed
    }
}
