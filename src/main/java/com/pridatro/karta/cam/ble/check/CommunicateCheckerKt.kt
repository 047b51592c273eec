/*
 * Defines the fixed UUIDs of the camera's GATT service and its write, read and notify
 * characteristics, which CommunicateCheckerImp compares against the discovered UUIDs.
 */
package com.pridatro.karta.cam.ble.check

import java.util.UUID

val SERVICE_UUID: UUID = UUID.fromString("0000ffef-0000-1000-8000-00805f9b34fb")

val WRITE_CHARACTERISTIC_UUID: UUID = UUID.fromString("0000ffec-0000-1000-8000-00805f9b34fb")

val READ_HARDWARE_CHARACTERISTIC_UUID: UUID = UUID.fromString("0000ffed-0000-1000-8000-00805f9b34fb")

val READ_APN_CHARACTERISTIC_UUID: UUID = UUID.fromString("0000ffeb-0000-1000-8000-00805f9b34fb")

/**
 * The type here is inferred rather than declared, unlike the other constants.
 */
val READ_SETTING_INFO_UUID = UUID.fromString("0000ffea-0000-1000-8000-00805f9b34fb")

val NOTIFY_CHARACTERISTIC_UUID: UUID = UUID.fromString("0000ffee-0000-1000-8000-00805f9b34fb")
