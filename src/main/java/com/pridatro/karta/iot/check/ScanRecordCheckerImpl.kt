/*
 * Turns a raw advertisement byte array into a KartaIotScanRecord. The bytes are validated and
 * split into a map from AD type to value. Then the name must match the regex, a version entry must
 * exist under the settings' key, and the settings' predicate must accept the map. If any step
 * fails, the result is null.
 */
package com.pridatro.karta.iot.check

import com.pridatro.karta.iot.ScanSettings

internal object ScanRecordCheckerImpl : ScanRecordChecker {

    override fun getKartaIotScanRecord(
        nameRegex: Regex,
        scanRecord: ByteArray?,
        scanSettings: ScanSettings,
    ): KartaIotScanRecord? {
        if (scanRecord == null) return null
        val dataMap = parseScanRecord(scanRecord)
        return if (dataMap == null) null else getKartaIotScanRecord(nameRegex, dataMap, scanSettings)
    }

    internal fun getKartaIotScanRecord(
        nameRegex: Regex,
        dataMap: Map<Byte, ByteArray>,
        scanSettings: ScanSettings
    ): KartaIotScanRecord? {
        //Check local name
        val deviceName = run {
            // The shortened name wins over the complete name when both are present. With neither,
            // return null leaves the whole function, because run is inline.
            val recordLocalShortNameValue = dataMap[RECORD_LOCAL_SHORT_NAME_KEY]
            if (recordLocalShortNameValue != null) {
                return@run String(recordLocalShortNameValue, Charsets.UTF_8)
            }
            val recordLocalNameValue = dataMap[RECORD_LOCAL_NAME_KEY]
            if (recordLocalNameValue != null) {
                return@run String(recordLocalNameValue, Charsets.UTF_8)
            }
            return null
        }
        if (!nameRegex.matches(deviceName)) return null

        //Check communication version and featured version
        val (featureVersion, communicationVersion) = run {
            // A value of [3] gives feature 3 and the default communication version 1, while [3, 2]
            // gives feature 3 and communication 2. Any extra bytes are ignored.
            val versionByte = dataMap[scanSettings.versionKey] ?: return null
            if (versionByte.isEmpty()) return null
            val featureVersion = versionByte[FEATURE_VERSION_INDEX]
            val communicationVersion = when (versionByte.size > COMMUNICATION_VERSION_INDEX) {
                true -> versionByte[COMMUNICATION_VERSION_INDEX]
                else -> DEFAULT_COMMUNICATION_VERSION
            }
            featureVersion to communicationVersion
        }

        //Check scan record
        if (!scanSettings.scanRecordChecker(dataMap)) return null

        return KartaIotScanRecord(deviceName, featureVersion, communicationVersion)
    }

    internal fun parseScanRecord(scanRecord: ByteArray?): Map<Byte, ByteArray>? {
        if (scanRecord == null) {
            return null
        }
        // Only records of exactly SCAN_RECORD_SIZE bytes are parsed, and they must open with a
        // flags structure of length 2, type 0x01 and value 0x06 or 0x02.
        if (scanRecord.size != SCAN_RECORD_SIZE) {
            return null
        }
        if (scanRecord[0].toInt() != 0x02 ||
            scanRecord[1].toInt() != 0x01 ||
            (scanRecord[2].toInt() != 0x06 && scanRecord[2].toInt() != 0x02)
        ) {
            return null
        }
        return parseScanRecordMetaData(scanRecord)
    }

    private fun parseScanRecordMetaData(scanRecord: ByteArray): Map<Byte, ByteArray> {
        val dataMap = hashMapOf<Byte, ByteArray>()
        //Skip first 3-byte Flag
        var index = 3
        while (index < scanRecord.size) {
            // For example, bytes 05 09 followed by four bytes at index 3 give type 0x09 with a
            // four-byte value and move the index to 9. A later entry of the same type overwrites
            // an earlier one. A length byte above 127 reads as negative and also stops the loop.
            val length = scanRecord[index].toInt()
            // A length below 1 ends the records.
            if (length < 1) break
            // The length counts the type byte and the value bytes.
            if (length > scanRecord.size - index - 1) break
            val type = scanRecord[index + 1]
            val value = scanRecord.copyOfRange(index + 2, index + length + 1)
            dataMap[type] = value
            index += length + 1
        }
        return dataMap
    }
}
