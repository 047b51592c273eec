package com.pridatro.karta.cam.version.dash

import java.util.UUID

/**
 * Both UUIDs use the Bluetooth base UUID form, differing only in the 16-bit short value.
 */
internal val READ_APN_CHARACTERISTIC_UUID: UUID = UUID.fromString("0000ffeb-0000-1000-8000-00805f9b34fb")
internal val READ_HARDWARE_CHARACTERISTIC_UUID: UUID = UUID.fromString("0000ffed-0000-1000-8000-00805f9b34fb")
