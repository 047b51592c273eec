package com.pridatro.karta.iot.model

import com.pridatro.karta.iot.ConnectSettings
import com.pridatro.karta.iot.utils.contents
import java.nio.ByteBuffer

/**
 * One protocol message: the security level (the key index: 1 static key, 2 dynamic key), the
 * command type and the command's payload.
 *
 * Before encryption a message is laid out as
 * `[securityLevel][appId][deviceId][commandType][payload length][payload]`, the length being
 * little-endian in ConnectSettings.dataLengthBytes bytes. Byte 0 stays in the clear.
 */
class ProtocolData(
    val securityLevel: Byte,
    val commandType: Byte,
    val payLoad: ByteArray
) {
    override fun toString(): String =
        "ProtocolData(securityLevel=$securityLevel, commandType=$commandType, payLoad=[${payLoad.contents()}])"
}

private const val HEADER_LENGTH = 4

/**
 * Builds the plain message to encrypt and write, or null without connect settings (no app and
 * device id to address).
 */
fun ProtocolData.toWriteProtocolData(connectSettings: ConnectSettings?): ByteArray? {
    val settings = connectSettings ?: return null
    return ByteBuffer.allocate(HEADER_LENGTH + settings.dataLengthBytes + payLoad.size).run {
        put(securityLevel)
        put(settings.appId)
        put(settings.deviceId)
        put(commandType)
        for (i in 0 until settings.dataLengthBytes) {
            put(((payLoad.size shr (8 * i)) and 0xFF).toByte())
        }
        put(payLoad)
        array()
    }
}

/**
 * Parses a decrypted message. Returns null without connect settings, when the message is too
 * short for its header or its declared length, or when it is addressed from another app or
 * device id than the connect settings name. Bytes after the declared payload (cipher padding)
 * are ignored.
 */
fun parseReadByte(bytes: ByteArray, connectSettings: ConnectSettings?): ProtocolData? {
    val settings = connectSettings ?: return null
    val payloadStart = HEADER_LENGTH + settings.dataLengthBytes
    if (bytes.size < payloadStart) return null
    if (bytes[1] != settings.appId || bytes[2] != settings.deviceId) return null
    var length = 0
    for (i in 0 until settings.dataLengthBytes) {
        length = length or ((bytes[HEADER_LENGTH + i].toInt() and 0xFF) shl (8 * i))
    }
    if (bytes.size < payloadStart + length) return null
    return ProtocolData(bytes[0], bytes[3], bytes.copyOfRange(payloadStart, payloadStart + length))
}
