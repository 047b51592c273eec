/*
 * Turns a record type reply into RecordTypeData. The first byte picks passive, which has no
 * payload, or active, whose second byte is the record status. Empty input, an unknown type byte or
 * a too-short active reply gives null.
 */
package com.pridatro.karta.cam.model

private const val TYPE_LENGTH = 1

private const val TYPE_INDEX = 0

private const val STATUS_LENGTH = 1

private const val STATUS_INDEX = 1

/**
 * Replied record types
 */
const val TYPE_PASSIVE = 0x00.toByte()
const val TYPE_ACTIVE = 0x01.toByte()

/**
 * Parse record type data
 */
fun parseRecordTypeDataV1(byteArray: ByteArray): RecordTypeData? {
    if (byteArray.isEmpty()) {
        return null
    }

    return when (byteArray[TYPE_INDEX]) {
        TYPE_PASSIVE -> PassiveRecordTypeData
        TYPE_ACTIVE -> parseActiveRecordTypeData(byteArray)
        else -> null
    }
}

private fun parseActiveRecordTypeData(byteArray: ByteArray): RecordTypeData? {
    // An active reply needs a type byte and a status byte. [0x01] on its own returns null.
    if (byteArray.size < (TYPE_LENGTH + STATUS_LENGTH)) {
        return null
    }

    val recordStatus = byteArray[STATUS_INDEX]
    return ActiveRecordTypeData(recordStatus)
}
