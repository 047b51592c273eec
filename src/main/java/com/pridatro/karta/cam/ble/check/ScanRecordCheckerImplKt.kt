/*
 * Shared constants for scan record parsing: indexes into the version data, the fixed record
 * length, and the entry type codes and expected values that the checker compares against.
 */
@file:JvmName("ScanRecordCheckerImplKt")

package com.pridatro.karta.cam.ble.check

internal const val FEATURE_VERSION_INDEX = 0
internal const val COMMUNICATION_VERSION_INDEX = 1
const val SCAN_RECORD_SIZE = 62

const val RECORD_MANUFACTURE_DATA_TYPE: Byte = 0xff.toByte()
val KARTACAM_MANUFACTURE_NAME = byteArrayOf('H'.toByte(), 'C'.toByte())

const val RECORD_LOCAL_NAME_DATA_TYPE: Byte = 0x08.toByte()

const val RECORD_VERSION_DATA_TYPE: Byte = 62
const val KARTACAM_FEATURE_VERSION_2: Byte = 0x02.toByte()
const val KARTACAM_FEATURE_VERSION_3: Byte = 0x03.toByte()
const val KARTACAM_COMMUNICATION_VERSION: Byte = 0x01.toByte()
