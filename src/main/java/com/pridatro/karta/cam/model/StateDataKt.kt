/*
 * Decodes a fixed-layout camera status packet into StateData. Each field sits at a fixed byte
 * offset. The public constants name the known values of the single-byte fields, so callers can
 * compare the raw bytes against them.
 */
@file:JvmName("StateDataKt")

package com.pridatro.karta.cam.model

import com.pridatro.karta.iot.utils.convert2Short
import com.pridatro.karta.iot.utils.convert2UInt
import com.pridatro.karta.iot.utils.convert2UShort

/**
 * Equals the end of the last field: FREE_STORAGE_INDEX 13 plus FREE_STORAGE_LENGTH 2 gives 15
 * bytes.
 */
private const val STATE_DATA_TOTAL_LENGTH = 15

private const val TOTAL_IMAGE_NUM_INDEX = 0
private const val TOTAL_IMAGE_NUM_LENGTH = 2

private const val BATTERY_LEVEL_INDEX = 2
private const val BATTERY_LEVEL_LENGTH = 1

private const val DEVICE_ERROR_CODE_INDEX = 3
private const val DEVICE_ERROR_CODE_LENGTH = 4

private const val NETWORK_TYPE_INDEX = 7
private const val NETWORK_TYPE_LENGTH = 1

/**
 * A signed Byte, so -1 matches a raw 0xFF in the packet.
 */
const val NETWORK_TYPE_NO_CONNECTION: Byte = -1
const val NETWORK_TYPE_4G: Byte = 0
const val NETWORK_TYPE_WIFI: Byte = 1

private const val CAMERA_WORK_STATUS_INDEX = 8
private const val CAMERA_WORK_STATUS_LENGTH = 1

const val CAMERA_WORK_STATUS_WORKING: Byte = 4
const val CAMERA_WORK_STATUS_SUSPEND: Byte = 12

private const val SIM_CARD_STATUS_INDEX = 9
private const val SIM_CARD_STATUS_LENGTH = 1

const val SIM_CARD_STATUS_NORMAL: Byte = 0
const val SIM_CARD_STATUS_NO_SIM_CARD: Byte = 1
const val SIM_CARD_STATUS_NO_SERVICE: Byte = 2

private const val SIM_CARD_SIGNAL_LEVEL_INDEX = 10
private const val SIM_CARD_SIGNAL_LEVEL_LENGTH = 1

const val SIM_CARD_SIGNAL_LEVEL_0: Byte = 0
const val SIM_CARD_SIGNAL_LEVEL_1: Byte = 1
const val SIM_CARD_SIGNAL_LEVEL_2: Byte = 2
const val SIM_CARD_SIGNAL_LEVEL_3: Byte = 3
const val SIM_CARD_SIGNAL_LEVEL_4: Byte = 4

private const val GPS_STATUS_INDEX = 11
private const val GPS_STATUS_LENGTH = 1

const val GPS_STATUS_LOCATING: Byte = 0
const val GPS_STATUS_LOCATED: Byte = 1
const val GPS_STATUS_STOPPED: Byte = 2

private const val GPS_SIGNAL_LEVEL_INDEX = 12
private const val GPS_SIGNAL_LEVEL_LENGTH = 1

const val GPS_SIGNAL_LEVEL_NONE: Byte = 0
const val GPS_SIGNAL_LEVEL_WEAK: Byte = 1
const val GPS_SIGNAL_LEVEL_STRONG: Byte = 2

private const val FREE_STORAGE_INDEX = 13
private const val FREE_STORAGE_LENGTH = 2

/**
 * Returns null when the array is shorter than the layout needs, so the index reads below cannot go
 * out of bounds. Any bytes after offset 14 are ignored.
 */
fun parseStateData(byteArray: ByteArray): StateData? {
    if (byteArray.size < STATE_DATA_TOTAL_LENGTH) {
        return null
    }

    // The two-byte fields at offsets 0 and 13 and the four-byte error code at offset 3 go through
    // the convert2 helpers. Every other field is copied as its raw signed byte.
    return StateData(
        totalImageNum = byteArray.convert2Short(TOTAL_IMAGE_NUM_INDEX),
        batteryLevel = byteArray[BATTERY_LEVEL_INDEX],
        deviceErrorCode = byteArray.convert2UInt(DEVICE_ERROR_CODE_INDEX),
        networkType = byteArray[NETWORK_TYPE_INDEX],
        cameraWorkStatus = byteArray[CAMERA_WORK_STATUS_INDEX],
        simCardStatus = byteArray[SIM_CARD_STATUS_INDEX],
        simCardSignalLevel = byteArray[SIM_CARD_SIGNAL_LEVEL_INDEX],
        gpsStatus = byteArray[GPS_STATUS_INDEX],
        gpsSignalLevel = byteArray[GPS_SIGNAL_LEVEL_INDEX],
        freeStorage = byteArray.convert2UShort(FREE_STORAGE_INDEX)
    )
}
