/*
 * Starts and stops a camera's live view over BLE and Wi-Fi. Starting writes 0x01 to command 11 and
 * waits for the first command-11 notification. It parses a password and SSID from that
 * notification, joins that network through WifiOperator, and only then launches the live view
 * activity for the device id. Stopping either also asks the device to close its network or only
 * drops the local Wi-Fi connection, depending on KartaCamState. Device-reported failures surface
 * as LiveViewException with code 10023.
 */
package com.pridatro.karta.cam.device

import android.content.Context
import android.content.Intent
import com.pridatro.karta.cam.exception.LiveViewException
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import com.pridatro.karta.cam.wifi.WifiOperator
import io.reactivex.Completable
import io.reactivex.Single

private const val TAG = "LiveViewUseCaseImp"
// Timeout is 1 min
private const val LIVE_VIEW_TIMEOUT = 60000L

// Wifi profile.

// Index of state when receive wifi response.
private const val STATE_INDEX = 0
// Index of password length when receive wifi response.
private const val PASSWORD_LENGTH_INDEX = 1
// Index of password when receive wifi response.
private const val PASSWORD_INDEX = 2
// Open SSID
private const val START_LIVE_VIEW = 0x01.toByte()
// Close Wifi 0x00
private const val STOP_LIVE_VIEW = 0x00.toByte()
// Start live view success.
const val LIVE_VIEW_SUCCESS = 0x00.toByte()
// Start live view failed.
const val LIVE_VIEW_FAILED = 0x01.toByte()
// Test mode start live view failed.
const val LIVE_VIEW_TESTING = 0x86.toByte()

/**
 * Intent extra key under which the live view screen receives the device id.
 */
private const val DEVICE_ID = "deviceId"
/**
 * Action of the live view activity, resolved only inside this app's own package.
 */
private const val LIVE_VIEW_INTENT = "com.pridatro.karta.cam.ui.liveview"

interface LiveViewUseCase {
    fun startLiveView(context: Context, device: OperationDevice, deviceId: String): Completable
    fun stopLiveView(deviceState: KartaCamState, device: OperationDevice): Completable
}

class LiveViewUseCaseImp(
    private val wifiOperator: WifiOperator,
    private val logger: Logger
) : LiveViewUseCase {

    override fun startLiveView(
        context: Context,
        device: OperationDevice,
        deviceId: String
    ): Completable {
        // andThen subscribes to the activity step only after the BLE write and Wi-Fi join both
        // complete, so a failed join never opens the screen. The whole chain is passed to
        // setTimeout with 60000 ms.
        return startLiveViewBle(context, device)
            .andThen(startLiveViewActivity(context, deviceId))
            .setTimeout(LIVE_VIEW_TIMEOUT)
    }

    internal fun startLiveViewBle(context: Context, device: OperationDevice): Completable {
        // mergeArray runs the command write and the response listener together. It completes once
        // both complete and fails on the first error from either.
        return Completable.mergeArray(
            // 1. Send an open WiFi command (service 2, command 11) to access point.
            device.write(2, 11, byteArrayOf(START_LIVE_VIEW)),

            // 2. After access point opens the WiFi, SSID and password would be given.
            device.observeStartLiveViewResponse().flatMapCompletable {
                // Pair.first is the SSID and Pair.second the password, as built by
                // observeStartLiveViewResponse.
                logger.d(TAG, "startLiveView ssid = ${it.first}")
                wifiOperator.openWifi(it.first, it.second)
            }
        )
    }

    private fun startLiveViewActivity(context: Context, deviceId: String): Completable {
        // Wrapping the launch in doOnComplete defers it until subscription, so building the
        // Completable starts nothing by itself.
        return Completable.complete()
            .doOnComplete {
                val intent = Intent(LIVE_VIEW_INTENT)
                // Restricting the package keeps the implicit action from resolving to another
                // app's activity.
                intent.setPackage(context.packageName)
                intent.putExtra(DEVICE_ID, deviceId)
                context.startActivity(intent)
            }
    }

    override fun stopLiveView(deviceState: KartaCamState, device: OperationDevice): Completable {
        // Only a securely connected device is sent the close command and awaited for its reply. In
        // every other state just the phone's Wi-Fi link for this device id is closed.
        if (deviceState == KartaCamState.CONNECTED_SECURE) {
            return Completable.mergeArray(
                // 1. Send a close WiFi command (service 2, command 11) to access point.
                device.write(2, 11, byteArrayOf(STOP_LIVE_VIEW)),

                // 2. After access point closes the WiFi, a response command would be received.
                observeCloseResponse(device),

                // 3. Close the current connected WiFi
                wifiOperator.closeWifi(device.deviceId)
            ).setTimeout(LIVE_VIEW_TIMEOUT)
        } else {
            // No device command is sent here, so this path finishes as soon as closeWifi does.
            return wifiOperator.closeWifi(device.deviceId).setTimeout(LIVE_VIEW_TIMEOUT)
        }
    }

    internal fun observeCloseResponse(device: OperationDevice): Completable {
        // Takes only the first command-11 notification. State 0 completes, 0x86 reports testing
        // mode, and any other byte fails with that byte. An empty payload gives a null state,
        // which is reported as -1.
        return device.observeNotification(11)
            .firstOrError()
            .doOnSuccess {
                val state = it.getState()
                when {
                    state == LIVE_VIEW_SUCCESS -> Unit
                    state == LIVE_VIEW_TESTING -> throw LiveViewException(
                        "In testing mode, start live view failed.",
                        LIVE_VIEW_TESTING,
                        10023
                    )
                    else -> throw LiveViewException(
                        "Start live view failed.",
                        state ?: -1,
                        10023
                    )
                }
            }.ignoreElement()
    }
}

/**
 * Payload layout is state, password length L, L password bytes, SSID length S, then S SSID bytes.
 * For example [0x00, 3, p, p, p, 2, s, s] gives passwordEndIndex 5 and password bytes 2..4. Byte 5
 * is 2, so ssidEndIndex is 7 and the SSID is bytes 6..7. Bytes are decoded with Kotlin's default
 * UTF-8.
 */
fun OperationDevice.observeStartLiveViewResponse(): Single<Pair<String, String>> {
    return observeNotification(11)
        .firstOrError()
        .map {
            val state = it.getState()
            if (state == LIVE_VIEW_SUCCESS) {
                // Open SSID successfully, and get SSID and password from package.
                if (it.size <= PASSWORD_LENGTH_INDEX) {
                    throw LiveViewException(
                        "Response does not contain valid password.",
                        -1,
                        10023
                    )
                }
                // The length byte is a signed Byte added to an Int index, giving the exclusive end
                // of the password.
                val passwordEndIndex = it[PASSWORD_LENGTH_INDEX] + PASSWORD_INDEX
                if (it.size < passwordEndIndex) {
                    throw LiveViewException(
                        "Response does not contain valid password.",
                        -1,
                        10023
                    )
                }
                val password = String(it.copyOfRange(PASSWORD_INDEX, passwordEndIndex))

                // At least one byte must follow the password to hold the SSID length.
                if (it.size <= passwordEndIndex) {
                    throw LiveViewException(
                        "Response does not contain valid ssid.",
                        -1,
                        10023
                    )
                }
                val ssidEndIndex = passwordEndIndex + it[passwordEndIndex]
                if (it.size < ssidEndIndex) {
                    throw LiveViewException(
                        "Response does not contain valid ssid.",
                        -1,
                        10023
                    )
                }
                // The SSID starts one past its length byte, so both range ends shift by one.
                val ssid = String(it.copyOfRange(passwordEndIndex + 1, ssidEndIndex + 1))
                Pair(ssid, password)
            } else if (state == LIVE_VIEW_TESTING) {
                throw LiveViewException(
                    "In testing mode, start live view failed.",
                    LIVE_VIEW_TESTING,
                    10023
                )
            } else {
                // Failed to open wifi.
                throw LiveViewException(
                    "Start live view failed.",
                    state ?: -1,
                    10023
                )
            }
        }
}

/**
 * Returns null rather than throwing on an empty array, so callers can substitute -1.
 */
internal fun ByteArray.getState(): Byte? {
    if (isEmpty()) return null
    return get(STATE_INDEX)
}
