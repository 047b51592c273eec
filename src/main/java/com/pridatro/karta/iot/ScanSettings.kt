package com.pridatro.karta.iot

import com.pridatro.karta.iot.check.DEFAULT_COMMUNICATION_VERSION
import com.pridatro.karta.iot.check.RECORD_VERSION_KEY

/**
 * What a scan accepts: how long it runs (seconds), a check on the parsed advertisement (type byte
 * to value), the advertisement type that holds the feature and communication versions, and the
 * inclusive range of communication versions a connect accepts.
 */
class ScanSettings(
    val scanTimeout: Long = 30,
    val scanRecordChecker: (Map<Byte, ByteArray>) -> Boolean = { true },
    val versionKey: Byte = RECORD_VERSION_KEY,
    val minCommunicationVersion: Byte = DEFAULT_COMMUNICATION_VERSION,
    val maxCommunicationVersion: Byte = DEFAULT_COMMUNICATION_VERSION
)
