/*
 * Constants for parsing advertisements: the required record length, the AD type keys for the
 * version and the names, and the positions and defaults within the version value.
 */
@file:JvmName("ScanRecordCheckerKt")

package com.pridatro.karta.iot.check

internal const val SCAN_RECORD_SIZE = 62
internal const val RECORD_VERSION_KEY: Byte = -1  //0xFF
internal const val RECORD_LOCAL_SHORT_NAME_KEY = 0x08.toByte()
internal const val RECORD_LOCAL_NAME_KEY = 0x09.toByte()
internal const val FEATURE_VERSION_INDEX = 0
internal const val COMMUNICATION_VERSION_INDEX = 1
internal const val DEFAULT_COMMUNICATION_VERSION: Byte = 0x01
internal const val DEFAULT_FEATURE_VERSION: Byte = 0x01
