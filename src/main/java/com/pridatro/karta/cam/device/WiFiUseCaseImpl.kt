/*
 * Drives a camera's Wi-Fi over an OperationDevice by sending numbered commands with device.write
 * and reading replies from device.observeNotification with the same number. Most commands merge
 * the write with a wait for the first matching notification, so the result completes only when
 * both finish and fails if either fails. The byte layouts for outgoing payloads and incoming
 * replies are built and parsed by the internal helpers. observeStoredWifi listens on notifications
 * 1 and 14, which configureWifi and forgetWifi also use for their replies.
 */
package com.pridatro.karta.cam.device

import androidx.annotation.VisibleForTesting
import com.pridatro.karta.cam.exception.ForgetWifiException
import com.pridatro.karta.cam.exception.SwitchWifiException
import com.pridatro.karta.cam.model.AddStoredWifiData
import com.pridatro.karta.cam.model.RemoveStoredWifiData
import com.pridatro.karta.cam.model.StoredWifiData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.model.parseWifiStatusData
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import com.pridatro.karta.iot.utils.retrieveString
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.nio.ByteBuffer

internal class WiFiUseCaseImpl(
        private val logger: Logger
) : WiFiUseCase {

    /**
     * Completes only after the write finishes and the first notification 2 has passed the
     * enable-response check; close follows the same path with another payload.
     */
    override fun open(device: OperationDevice): Completable {
        return Completable.mergeArray(
                device.write(2, 2, PAYLOAD_OPEN_WIFI),
                observeEnableResponse(device))
                .setTimeout()
    }

    override fun close(device: OperationDevice): Completable {
        return Completable.mergeArray(
                device.write(2, 2, PAYLOAD_CLOSE_WIFI),
                observeEnableResponse(device))
                .setTimeout()
    }

    override fun configureWifi(device: OperationDevice,
                               wifiType: Byte,
                               ssidStr: String,
                               passwordStr: String): Completable {
        // The reply is read from notification 1, which observeAddStoredWifi also reads.
        return Completable.mergeArray(
                device.write(2, 1, parse2DataPayload(wifiType, ssidStr, passwordStr)),
                observeConfigResponse(device))
                .setTimeout()
    }

    // byte[0]=wifiType (0或1, 其他值写0)
    // byte[1]=ssid字节数
    // byte[2]=password字节数
    // byte[3..(3+ssid字节数)]=ssid字节
    // byte[(3+ssid字节数)..]=password字节
    @VisibleForTesting
    internal fun parse2DataPayload(wifiType: Byte, ssidStr: String, passwordStr: String): ByteArray {
        // Sizes are byte counts of the encoded strings, so a multi-byte character counts more than
        // once; each count is cut to one byte, so a 300-byte SSID is announced as 44.
        val ssid = ssidStr.toByteArray()
        val password = passwordStr.toByteArray()
        val buffer = ByteBuffer.allocate(3 + ssid.size + password.size)
        // Example: type 5, SSID "ab", password "123" gives [0, 2, 3, 'a', 'b', '1', '2', '3'],
        // eight bytes.
        if (wifiType == 0.toByte() || wifiType == 1.toByte()) {
            buffer.put(wifiType)
        } else {
            buffer.put(0)
        }
        buffer.put(ssid.size.toByte())
        buffer.put(password.size.toByte())
        buffer.put(ssid)
        buffer.put(password)
        // Only the type and SSID are logged; the password stays out of the log.
        logger.d("WiFiUseCaseImpl",
                "write: configureWifi wifiType = $wifiType, ssid=$ssidStr")
        return buffer.array()
    }

    private fun observeEnableResponse(device: OperationDevice): Completable {
        return device.observeNotification(2).firstOrError()
                .doOnSuccess(WiFiUseCaseImplObserveEnableResponseClosure)
                .ignoreElement()
    }

    private fun observeConfigResponse(device: OperationDevice): Completable {
        return device.observeNotification(1).firstOrError()
                .doOnSuccess(WiFiUseCaseImplObserveConfigResponseClosure)
                .ignoreElement()
    }

    override fun getWifiStatusData(device: OperationDevice): Single<WifiStatusData> {
        // zipWith subscribes the status stream before the write, so a reply sent right after the
        // write can still be caught; the write becomes a dummy true so zip has a value to pair.
        return observeWifiStatusData(device).firstOrError()
                .zipWith(device.write(2, 6, byteArrayOf()).toSingleDefault(true),
                        WiFiUseCaseImplGetWifiStatusDataClosure)
                .setTimeout(1000L)
    }

    override fun observeWifiStatusData(device: OperationDevice): Observable<WifiStatusData> {
        // Notifications that parseWifiStatusData cannot read are dropped, not raised as errors, so
        // the stream just waits for the next one.
        return device.observeNotification(6)
                .flatMap {
                    val data = parseWifiStatusData(it)
                    if (data == null) Observable.empty()
                    else {
                        logger.d("WiFiUseCaseImpl", "notify: observeWifiStatusData $data")
                        Observable.just(data)
                    }
                }
                .doOnError { logger.printStackTrace(it) }
    }

    override fun getStoredWifiList(device: OperationDevice): Single<List<String>> {
        // Here the write is zipped first and the reply listener second, and the write's true value
        // is thrown away.
        return Single.zip(device.write(2, 13, byteArrayOf()).toSingleDefault(true),
                getWifiListResponse(device),
                BiFunction<Boolean, ArrayList<String>, List<String>> { _, response -> response })
    }

    @VisibleForTesting
    internal fun getWifiListResponse(device: OperationDevice): Single<ArrayList<String>> {
        // Each passing notification is decoded to a list and reduce appends it to the first list,
        // so pages merge in arrival order; if none pass, toSingle fails with
        // NoSuchElementException.
        return device.observeNotification(13)
                .filter(WiFiUseCaseImplGetWifiListResponseClosure)
                .takeUntil(WiFiUseCaseImplGetWifiListResponseClosure2)
                .map(this::retrieveWifiList)
                .reduce { t1, t2 -> t1.also { it.addAll(t2) } }
                .toSingle()
    }

    // byte[0]=flag
    // byte[1]=wifi数量
    // byte[2]=下一个ssid字节数
    // byte[3..(3+下一个ssid字节数)]=下一个ssid字节
    // 之后依次为每个ssid的字节数和字节
    @VisibleForTesting
    internal fun retrieveWifiList(response: ByteArray): ArrayList<String> {
        val result = ArrayList<String>()
        if (response.size > 1) {
            // The count is a signed byte, so a count above 127 reads as negative and yields an
            // empty list.
            val size = response[1]
            if (size > 0) {
                var pos = 2
                // Trace: [f, 2, 2, 'a', 'b', 1, 'c'] gives the length 2 at pos 2, "ab" from 3 to
                // 5, then the length 1 at pos 5 and "c", for ["ab", "c"].
                for (index in 1..size) {
                    // A truncated reply stops parsing and returns the SSIDs already read.
                    if (response.size <= pos) return result
                    val start = pos + 1
                    val end = response[pos] + start
                    if (response.size < end) return result
                    val ssidBytes = response.copyOfRange(start, end)
                    result.add(String(ssidBytes))
                    pos = end
                }
                logger.d("WiFiUseCaseImpl", "retrieveWifiList: flag=${response[0]} list=$result")
            }
        }
        return result
    }

    override fun forgetWifi(device: OperationDevice, ssid: String): Completable {
        return Completable.mergeArray(
                device.write(2, 14, ssid2Payload(ssid))
                        .doOnComplete { logger.d("WiFiUseCaseImpl", "write: forgetWifi, ssid=$ssid") },
                getForgetWifiResponse(device, ssid))
                .setTimeout()
    }

    private fun getForgetWifiResponse(device: OperationDevice, ssid: String): Completable {
        return device.observeNotification(14).firstOrError()
                .doOnSuccess {
                    // Only a first byte of 0 counts as success; an empty reply reports -1 as its
                    // code.
                    if (it.isEmpty() || it[0] != 0.toByte())
                        throw ForgetWifiException("Forget wifi[${ssid}] failed.", it.firstOrNull()
                                ?: -1, 10018)
                }
                .ignoreElement()
    }

    override fun switchWifi(device: OperationDevice, ssid: String): Completable {
        return Completable.mergeArray(
                device.write(2, 15, ssid2Payload(ssid))
                        .doOnComplete { logger.d("WiFiUseCaseImpl", "write: switchWifi, ssid=$ssid") },
                getSwitchWifiResponse(device, ssid))
                .setTimeout()
    }

    private fun getSwitchWifiResponse(device: OperationDevice, ssid: String): Completable {
        return device.observeNotification(15).firstOrError()
                .doOnSuccess {
                    // getOrNull turns an empty reply into null, which gets its own exception
                    // below.
                    val code = it.getOrNull(0)
                    when (code) {
                        0x00.toByte() -> {
                            /*Switch ssid success*/
                        }
                        0x01.toByte() -> throw SwitchWifiException("There is no such wifi.", 1, 10024)
                        0x89.toByte() -> throw SwitchWifiException("The device is in live view mode.", 1, 10023)
                        null -> throw SwitchWifiException("This command is invalid.", -1, 10025)
                        else -> throw SwitchWifiException("Switch wifi[${ssid}] failed, response = ${Integer.toHexString(code.toInt())}.", it[0], 10018)
                    }
                }
                .ignoreElement()
    }

    override fun observeStoredWifi(device: OperationDevice): Observable<StoredWifiData> {
        // Add and remove events share one stream in arrival order; each is only a wrapper around
        // the SSID it carries.
        return Observable.merge(observeAddStoredWifi(device),
                observeRemoveStoredWifi(device))
    }

    private fun observeAddStoredWifi(device: OperationDevice): Observable<AddStoredWifiData> {
        return device.observeNotification(1)
                .map { AddStoredWifiData(retrieveSsid(it)) }
                .filter {
                    logger.d("WiFiUseCaseImpl", "observeAddStoredWifi: $it")
                    // retrieveSsid returns "" for failed or unreadable notifications, so this
                    // drops them; the log line still runs for every item.
                    it.ssid.isNotEmpty()
                }
    }

    private fun observeRemoveStoredWifi(device: OperationDevice): Observable<StoredWifiData> {
        return device.observeNotification(14)
                .map { RemoveStoredWifiData(retrieveSsid(it)) as StoredWifiData }
                .filter {
                    logger.d("WiFiUseCaseImpl", "observeRemoveStoredWifi: $it")
                    it.ssid.isNotEmpty()
                }
    }

    @VisibleForTesting
    internal fun retrieveSsid(byteArray: ByteArray): String {
        if (byteArray.isEmpty()) return ""
        // A first byte other than 0 marks a status the SSID is not read from.
        if (byteArray[0] != 0.toByte()) return ""
        // The SSID is read from offset 1; a null from retrieveString also becomes "".
        return retrieveString(byteArray, 1) ?: ""
    }

    @VisibleForTesting
    internal fun ssid2Payload(ssid: String): ByteArray {
        val ssidByte = ssid.toByteArray()
        val payload = ByteBuffer.allocate(1 + ssidByte.size)
        // Example: "home" gives [4, 'h', 'o', 'm', 'e']; the length is one byte, so it wraps for
        // SSIDs above 255 bytes.
        payload.put(ssidByte.size.toByte())
        payload.put(ssidByte)
        return payload.array()
    }
}
