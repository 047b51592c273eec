// Stand-in for a dashcam's BLE peripheral, run through Robolectric's Bluetooth shadows (so it
// compiles with the tests, which alone have Robolectric on their classpath). It advertises its name and version/manufacturer data to the LE scans the IoT layer starts, serves
// the KartaCam GATT service (notify ffee, write ffec, reads ffed/ffeb/ffea), runs the key exchange
// (static key from the server, dynamic key made here) and answers encrypted command frames with
// the protocol's own frame, CRC and message code (RxCipher.kt, ProtocolData.kt). Callbacks reach
// the phone asynchronously on the peer's own thread, as a radio would deliver them. What each
// command and read answers comes from the camera's own state (DashcamCameraState, [state]).
package com.pridatro.karta.iot

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import com.pridatro.karta.iot.cipher.CipherMode
import com.pridatro.karta.iot.cipher.buildFrames
import com.pridatro.karta.iot.cipher.crcH
import com.pridatro.karta.iot.cipher.crcL
import com.pridatro.karta.iot.model.ProtocolData
import com.pridatro.karta.iot.model.parseReadByte
import com.pridatro.karta.iot.model.toWriteProtocolData
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class DashcamPeerStandIn(
    val serialNumber: String,
    val address: String,
    val staticKey: ByteArray,
    /** Value of the version advertisement entry: feature version, then communication version. */
    val versionData: ByteArray,
    /** Advertisement type of the version entry (0xFF for KartaCam2 and dash cams, 0x3E for KartaCam 1). */
    val versionKey: Byte = 0xFF.toByte(),
    val appId: Byte = 0x3B,
    val cameraId: Byte,
    val mode: CipherMode = CipherMode.GCM,
    val dataLengthBytes: Int = 2,
    /** Further advertisement entries (type to value), e.g. manufacturer data. */
    val extraAdvertisement: Map<Byte, ByteArray> = emptyMap(),
    /** The adapter whose LE scans the peer answers: the one the IoT layer scans with. */
    private val adapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
) {
    private val executor = Executors.newSingleThreadScheduledExecutor()
    private val settings = ConnectSettings(appId, cameraId, dataLengthBytes = dataLengthBytes, cipherMode = mode)
    val device: BluetoothDevice = adapter.getRemoteDevice(address)
    private var advertising: ScheduledFuture<*>? = null

    /** The camera's own state, which its answers come from. */
    val state = DashcamCameraState(this)

    /** Plain messages the peer received, after decryption. */
    val received: MutableList<ProtocolData> = CopyOnWriteArrayList()

    private var gatt: BluetoothGatt? = null
    private var phone: BluetoothGattCallback? = null
    private lateinit var notifyCharacteristic: BluetoothGattCharacteristic
    private val frames = mutableListOf<ByteArray>()
    private var iv: ByteArray? = null
    private var aad: ByteArray? = null
    var dynamicKey: ByteArray? = null
        private set

    fun startAdvertising() {
        shadowOf(device).setName(serialNumber)
        (Shadow.extract<ShadowBluetoothDevice>(device)).setGattConnectionInterceptor { onNewGatt(it) }
        advertising = executor.scheduleWithFixedDelay({ advertise() }, 0, 100, TimeUnit.MILLISECONDS)
    }

    fun stopAdvertising() {
        advertising?.cancel(false)
        advertising = null
    }

    fun shutdown() {
        stopAdvertising()
        executor.shutdownNow()
    }

    /** The peer drops the link, as a camera powering off would. */
    fun dropLink() = later {
        gatt?.let { g -> phone?.onConnectionStateChange(g, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED) }
        resetSession()
    }

    /** Sends notifications under the dynamic key, for state the camera pushes by itself. */
    fun push(commandType: Byte, payload: ByteArray) = later { notifyPhone(2, commandType, payload) }

    /** Runs a change of the camera's own state on the peer's thread, in order with the notifications pushed. */
    fun schedule(task: () -> Unit) = later(task)

    private fun advertisement(): ByteArray {
        val record = java.io.ByteArrayOutputStream()
        record.write(byteArrayOf(0x02, 0x01, 0x06))
        val name = serialNumber.toByteArray()
        record.write(name.size + 1); record.write(0x09); record.write(name)
        (mapOf(versionKey to versionData) + extraAdvertisement).forEach { (type, value) ->
            record.write(value.size + 1); record.write(type.toInt()); record.write(value)
        }
        // The record is cut or zero-padded to 62 bytes: a 31-byte legacy advertisement and a
        // 31-byte scan response, sent here as one record. Entries past 62 bytes are dropped
        // silently.
        return record.toByteArray().copyOf(62)
    }

    private fun advertise() = try {
        advertiseOnce()
    } catch (e: Throwable) {
        System.err.println("DashcamPeerStandIn: advertising failed: $e")
    }

    private fun advertiseOnce() {
        val result = ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -50, System.nanoTime())
        val scanner = adapter.bluetoothLeScanner ?: return
        shadowOf(scanner).activeScans.forEach { scan ->
            val callback: ScanCallback = scan.scanCallback() ?: return@forEach
            // The controller filters on the advertised name field itself, as a radio does; the
            // platform's ScanRecord parser rejects the one-byte 0xFF entry these cameras send.
            if (scan.scanFilters().isEmpty() || scan.scanFilters().any { it.deviceName == null || it.deviceName == serialNumber }) {
                callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
            }
        }
    }

    private fun onNewGatt(newGatt: BluetoothGatt) {
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        notifyCharacteristic = BluetoothGattCharacteristic(
            NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ
        ).apply {
            addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        service.addCharacteristic(notifyCharacteristic)
        service.addCharacteristic(
            BluetoothGattCharacteristic(
                WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE
            )
        )
        READS.forEach { uuid ->
            service.addCharacteristic(
                BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
                    .apply { value = byteArrayOf() }
            )
        }
        val shadowGatt = Shadow.extract<ShadowBluetoothGatt>(newGatt)
        shadowGatt.addDiscoverableService(service)
        shadowGatt.allowCharacteristicNotification(notifyCharacteristic)
        val phoneCallback = shadowGatt.gattCallback
        gatt = newGatt
        phone = phoneCallback
        resetSession()
        shadowGatt.setGattCallback(Relay(phoneCallback))
        executor.schedule({ newGatt.connect() }, 50, TimeUnit.MILLISECONDS)
    }

    private fun resetSession() {
        frames.clear(); iv = null; aad = null; dynamicKey = null
    }

    /** Runs on the peer's thread after a few milliseconds, the latency of the air between phone and camera. */
    private fun later(task: () -> Unit) {
        // Every callback is held back by the same fixed 5 ms, where a radio's delay would vary.
        executor.schedule({
            try {
                task()
            } catch (e: Throwable) {
                System.err.println("DashcamPeerStandIn: $e")
                e.printStackTrace()
            }
        }, 5, TimeUnit.MILLISECONDS)
    }

    /** Hands each callback of the GATT client to the phone on the peer's thread, after the peer's own part. */
    private inner class Relay(private val to: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = later {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) resetSession()
            to.onConnectionStateChange(gatt, status, newState)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = later {
            to.onServicesDiscovered(gatt, status)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            later { to.onDescriptorWrite(gatt, descriptor, status) }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val frame = characteristic.value.copyOf()
            later {
                to.onCharacteristicWrite(gatt, characteristic, status)
                receiveFrame(frame)
            }
        }

        @Suppress("DEPRECATION")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            later {
                val answer = state.read(characteristic.uuid)
                characteristic.value = if (answer == null) byteArrayOf() else readValue(answer.first, answer.second)
                to.onCharacteristicRead(gatt, characteristic, status)
            }
    }

    private fun receiveFrame(frame: ByteArray) {
        if (frame.size < 2) return
        frames += frame
        if (frame[1].toInt() != frame[0].toInt() - 1) return
        val message = frames.flatMap { it.drop(2) }.toByteArray()
        frames.clear()
        handleMessage(message)
    }

    private fun handleMessage(message: ByteArray) {
        if (message.size < 3) return
        val body = message.copyOfRange(0, message.size - 2)
        val sum = body.sumOf { it.toInt() and 0xFF }
        if (crcL(sum) != message[message.size - 2] || crcH(sum) != message[message.size - 1]) return
        val securityLevel = body[0]
        var cipherEnd = body.size
        if (iv == null) {
            // The first message of a session carries the phone's cipher parameters after the
            // ciphertext: IV and AAD for GCM, the IV for CBC.
            val info = if (mode == CipherMode.GCM) 12 + 16 else 16
            cipherEnd -= info
            iv = body.copyOfRange(cipherEnd, cipherEnd + if (mode == CipherMode.GCM) 12 else 16)
            aad = if (mode == CipherMode.GCM) body.copyOfRange(cipherEnd + 12, body.size) else null
        }
        val key = keyOf(securityLevel) ?: return
        val plain = try {
            crypt(Cipher.DECRYPT_MODE, key, body.copyOfRange(1, cipherEnd))
        } catch (e: Exception) {
            return
        }
        val data = parseReadByte(byteArrayOf(securityLevel) + plain, settings) ?: return
        received += data
        if (data.commandType == 0.toByte()) {
            // Key exchange: answer with a fresh dynamic key under the static key.
            val newKey = ByteArray(16).also { SecureRandom().nextBytes(it) }
            dynamicKey = newKey
            notifyPhone(1, 0, newKey)
            return
        }
        state.answer(data.commandType, data.payLoad)?.let { notifyPhone(2, data.commandType, it) }
    }

    private fun keyOf(securityLevel: Byte): ByteArray? = when (securityLevel) {
        1.toByte() -> staticKey
        2.toByte() -> dynamicKey
        else -> byteArrayOf()
    }

    private fun crypt(opMode: Int, key: ByteArray, data: ByteArray): ByteArray {
        if (key.isEmpty()) return data
        val iv = this.iv
        val aad = this.aad
        val cipher = if (mode == CipherMode.GCM) {
            Cipher.getInstance("AES/GCM/NoPadding").apply {
                init(opMode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
                updateAAD(aad)
            }
        } else {
            Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(opMode, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }
        }
        return cipher.doFinal(data)
    }

    /** Message bytes as they go on air: security level in the clear, the rest encrypted, then the CRC pair. */
    private fun encodeMessage(securityLevel: Byte, commandType: Byte, payload: ByteArray): ByteArray {
        val plain = ProtocolData(securityLevel, commandType, payload).toWriteProtocolData(settings)!!
        val encrypted = byteArrayOf(securityLevel) + crypt(Cipher.ENCRYPT_MODE, keyOf(securityLevel)!!, plain.copyOfRange(1, plain.size))
        val sum = encrypted.sumOf { it.toInt() and 0xFF }
        return encrypted + byteArrayOf(crcL(sum), crcH(sum))
    }

    private fun readValue(commandType: Byte, payload: ByteArray): ByteArray =
        byteArrayOf(1, 0) + encodeMessage(2, commandType, payload)

    private fun notifyPhone(securityLevel: Byte, commandType: Byte, payload: ByteArray) {
        val g = gatt ?: return
        val callback = phone ?: return
        val message = encodeMessage(securityLevel, commandType, payload)
        // Frames of at most 18 bytes after the two-byte head (count, index).
        buildFrames(message.toList().chunked(18)).forEach { frame ->
            notifyCharacteristic.value = frame
            @Suppress("DEPRECATION")
            callback.onCharacteristicChanged(g, notifyCharacteristic)
        }
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("0000ffef-0000-1000-8000-00805f9b34fb")
        val NOTIFY: UUID = UUID.fromString("0000ffee-0000-1000-8000-00805f9b34fb")
        val WRITE: UUID = UUID.fromString("0000ffec-0000-1000-8000-00805f9b34fb")
        val READ_HARDWARE: UUID = UUID.fromString("0000ffed-0000-1000-8000-00805f9b34fb")
        val READ_APN: UUID = UUID.fromString("0000ffeb-0000-1000-8000-00805f9b34fb")
        val READ_SETTINGS: UUID = UUID.fromString("0000ffea-0000-1000-8000-00805f9b34fb")
        private val READS = listOf(READ_HARDWARE, READ_APN, READ_SETTINGS)
        private val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
