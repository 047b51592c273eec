/*
 * Holds fixed UUIDs named for a GATT service and its notify and write characteristics, parsed once
 * when this file's class loads.
 */
@file:JvmName("CommunicateCheckerKt")

package com.pridatro.karta.iot.check

import java.util.UUID

internal val SERVICE_UUID = UUID.fromString("0000ffef-0000-1000-8000-00805f9b34fb")
internal val NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("0000ffee-0000-1000-8000-00805f9b34fb")
internal val WRITE_CHARACTERISTIC_UUID = UUID.fromString("0000ffec-0000-1000-8000-00805f9b34fb")
