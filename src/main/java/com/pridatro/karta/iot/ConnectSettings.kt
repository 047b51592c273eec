/*
 * Immutable connection settings. Callers must supply the app and device identifiers, while the
 * timeout, service and characteristic UUIDs, cipher mode and data-length width fall back to
 * defaults, so only differing values need passing.
 */
package com.pridatro.karta.iot

import com.pridatro.karta.iot.check.NOTIFY_CHARACTERISTIC_UUID
import com.pridatro.karta.iot.check.SERVICE_UUID
import com.pridatro.karta.iot.check.WRITE_CHARACTERISTIC_UUID
import com.pridatro.karta.iot.cipher.CipherMode

import java.util.UUID

class ConnectSettings(
    val appId: Byte,
    val deviceId: Byte,
    val connectTimeout: Long = 30,
    val serviceUUID: UUID = SERVICE_UUID,
    val notifyUUID: UUID = NOTIFY_CHARACTERISTIC_UUID,
    val writeUUID: UUID = WRITE_CHARACTERISTIC_UUID,
    val cipherMode: CipherMode = CipherMode.GCM,
    val dataLengthBytes: Int = 2
)
