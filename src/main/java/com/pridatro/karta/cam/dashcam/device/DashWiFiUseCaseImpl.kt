/*
 * Sends Wi-Fi and access-point commands to a dash camera through OperationDevice, turns the
 * notification replies into model objects and logs each success or failure. Wi-Fi status uses
 * command id 6. All three AP operations use id 11 and pass their reply through checkAPModeData,
 * which returns the parsed data only when its status byte is 0 and throws APModeException
 * otherwise. Turning the AP on and configuring it share one payload layout, while turning it off
 * sends a single zero byte.
 */
package com.pridatro.karta.cam.dashcam.device

import com.pridatro.karta.cam.dashcam.model.parseDashAPModeData
import com.pridatro.karta.cam.dashcam.model.parseDashWifiStatusData
import com.pridatro.karta.cam.exception.APModeException
import com.pridatro.karta.cam.model.APModeData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.nio.ByteBuffer

private const val TAG = "DashWiFiUseCaseImpl"

class DashWiFiUseCaseImpl(private val logger: Logger) : DashWiFiUseCase {
    override fun getWifiStatusData(device: OperationDevice): Single<WifiStatusData> {
        // 6: WiFi status command
        return device.writeAndGetNotification(6, byteArrayOf()) {
            parseDashWifiStatusData(it)
        }.doOnSuccess {
            logger.d(TAG, "getWifiStatusData success $it")
        }.doOnError {
            logger.e(TAG, "getWifiStatusData failed $it")
        }
    }

    override fun observeWifiStatusData(device: OperationDevice): Observable<WifiStatusData> {
        // No command is written here; the stream emits each id-6 notification the device sends,
        // parsed the same way as in getWifiStatusData.
        return device.observeNotification(6) {
            parseDashWifiStatusData(it)
        }.doOnNext {
            logger.d(TAG, "observeWifiStatusData $it")
        }.doOnError {
            logger.e(TAG, "observeWifiStatusData failed $it")
        }
    }

    /**
     * With no SSID or password, the payload is the three bytes 1, 0, 0.
     */
    override fun turnOnAP(device: OperationDevice): Single<APModeData> {
        // 11: AP mode command
        return device.writeAndGetNotification(
            11,
            createConfigureApPayload(null, null)
        ) {
            checkAPModeData(it)
        }.doOnSuccess {
            logger.d(TAG, "turnOnAP success $it")
        }.doOnError {
            logger.e(TAG, "turnOnAP failed $it")
        }
    }

    override fun turnOffAP(device: OperationDevice): Completable {
        // ignoreElement drops the parsed AP data but keeps errors, so a non-zero status still
        // fails the Completable.
        return device.writeAndGetNotification(
            11,
            createAPPayload(0)
        ) {
            checkAPModeData(it)
        }.doOnSuccess {
            logger.d(TAG, "turnOffAP success $it")
        }.doOnError {
            logger.e(TAG, "turnOffAP failed $it")
        }.ignoreElement()
    }

    override fun configureAP(
        device: OperationDevice,
        ssid: String?,
        password: String?
    ): Single<APModeData> {
        return device.writeAndGetNotification(
            11,
            createConfigureApPayload(ssid, password)
        ) {
            checkAPModeData(it)
        }.doOnSuccess {
            logger.d(TAG, "configureAP success $it")
        }.doOnError {
            logger.e(TAG, "configureAP failed $it")
        }
    }

    // status 0: success, 1: failed, -122: WiFi is testing
    private fun checkAPModeData(byteArray: ByteArray): APModeData {
        // Parsing may yield null; status is then null too, matches no branch and ends in the
        // generic exception with status -1.
        val apModeData = parseDashAPModeData(byteArray)
        val status = apModeData?.status
        return if (apModeData != null && status == 0.toByte()) {
            apModeData
        } else if (status == 1.toByte()) {
            throw APModeException(
                "Operate AP mode failed.",
                1,
                10042
            )
        } else if (status == (-122).toByte()) {
            throw APModeException(
                "WiFi is testing, can not operate.",
                -122,
                10042
            )
        } else {
            throw APModeException(
                "Operate AP mode failed.",
                -1,
                10042
            )
        }
    }

    private fun createAPPayload(type: Byte): ByteArray {
        return ByteBuffer.allocate(1)
            .apply {
                put(type)
            }.array()
    }

    /**
     * Layout: a leading 1, the password byte length, the SSID byte length, then the password bytes
     * and the SSID bytes. Example: SSID "cam" and password "12345678" give 3 + 3 + 8 = 14 bytes,
     * starting 1, 8, 3. Each length is stored with toByte, so only its low 8 bits are kept.
     */
    internal fun createConfigureApPayload(ssid: String?, password: String?): ByteArray {
        // The lengths count the UTF-8 bytes that the buffer receives, and so does the buffer
        // size.
        val ssidLength = ssid?.toByteArray(Charsets.UTF_8)?.size ?: 0
        val passwordLength = password?.toByteArray(Charsets.UTF_8)?.size ?: 0
        val buffer = ByteBuffer.allocate(1 + 1 + 1 + ssidLength + passwordLength)
        buffer.put(1)
        buffer.put(passwordLength.toByte())
        buffer.put(ssidLength.toByte())
        password?.toByteArray(Charsets.UTF_8)?.let {
            buffer.put(it)
        }
        ssid?.toByteArray(Charsets.UTF_8)?.let {
            buffer.put(it)
        }
        return buffer.array()
    }
}
