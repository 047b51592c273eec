package com.pridatro.karta.iot.model

import com.pridatro.karta.iot.ConnectSettings
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The message layout the IoT layer writes and parses: a message is accepted only from the app
 * and camera ids of the connect settings, so a KartaCam2 manager rejects a dash cam's messages.
 */
class ProtocolDataTest {

    /**
     * Both settings share app id 59 and differ only in device id, so the rejection below comes
     * from the device id alone.
     */
    private val kartaCam2 = ConnectSettings(appId = 59, deviceId = 62)
    private val dashCam = ConnectSettings(appId = 59, deviceId = 63)

    @Test
    fun writtenMessageParsesBackUnderTheSameSettings() {
        val bytes = ProtocolData(2, 17, byteArrayOf(1, 2, 3)).toWriteProtocolData(kartaCam2)!!

        // Two extra bytes after the message still parse, so bytes past the end of a message are
        // ignored.
        val parsed = parseReadByte(bytes + byteArrayOf(0, 0), kartaCam2)!!

        assertEquals(2.toByte(), parsed.securityLevel)
        assertEquals(17.toByte(), parsed.commandType)
        assertArrayEquals(byteArrayOf(1, 2, 3), parsed.payLoad)
    }

    @Test
    fun messageOfAnotherCameraIdOrCutShortIsRejected() {
        val bytes = ProtocolData(2, 17, byteArrayOf(1, 2, 3)).toWriteProtocolData(kartaCam2)!!

        assertNull(parseReadByte(bytes, dashCam))
        // Dropping the last byte is enough to make parsing return null.
        assertNull(parseReadByte(bytes.copyOf(bytes.size - 1), kartaCam2))
        // Without connect settings no bytes are written, even for an empty payload.
        assertNull(ProtocolData(2, 17, byteArrayOf()).toWriteProtocolData(null))
    }
}
