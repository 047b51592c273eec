/*
 * Decides whether a raw BLE scan record comes from the requested camera. parseScanRecord checks
 * the record size and leading bytes, then splits the rest into type-to-data entries.
 * getKartaCamScanRecord then checks the manufacturer data, local name and version entries.
 * Mismatches give null, while a matching device with unusable version data throws.
 */
package com.pridatro.karta.cam.ble.check

import com.pridatro.karta.cam.exception.createVersionIncompatibleException
import java.util.Arrays

object ScanRecordCheckerImpl : ScanRecordChecker {
  override fun getKartaCamScanRecord(deviceId: String?, scanRecord: ByteArray?): KartaCamScanRecord? =
      if (deviceId != null && scanRecord != null) {
        parseScanRecord(scanRecord)?.let { dataMap ->
          getKartaCamScanRecord(deviceId, dataMap)
        }
      } else {
        null
      }


  internal fun getKartaCamScanRecord(deviceId: String, dataMap: Map<Byte, ByteArray>): KartaCamScanRecord? {
    val manufactureData = dataMap[RECORD_MANUFACTURE_DATA_TYPE]
    if (manufactureData == null || !Arrays.equals(manufactureData, KARTACAM_MANUFACTURE_NAME)) {
      return null
    }

    val localName = dataMap[RECORD_LOCAL_NAME_DATA_TYPE]
    if (localName == null) {
      return null
    }

    // The local name bytes are decoded with the platform default charset and must equal deviceId
    // exactly.
    if (deviceId != String(localName)) {
      return null
    }

    val version: ByteArray = dataMap[RECORD_VERSION_DATA_TYPE]?: throw createVersionIncompatibleException()

    if (version.isEmpty()) {
      throw createVersionIncompatibleException()
    }

    val featureVersion = version[FEATURE_VERSION_INDEX]
    val communicationVersion = if (version.size > COMMUNICATION_VERSION_INDEX) version[COMMUNICATION_VERSION_INDEX] else null
    // Bytes compare as signed values: version data {3} gives a null communication version and
    // passes, {3, 1} passes, and {3, 2} throws.
    if (communicationVersion != null && communicationVersion > KARTACAM_COMMUNICATION_VERSION) {
      throw createVersionIncompatibleException()
    }

    return KartaCamScanRecord(featureVersion, communicationVersion)
  }


  internal fun parseScanRecord(scanRecord: ByteArray?): Map<Byte, ByteArray>? {
    if (scanRecord == null) {
      return null
    }

    if (scanRecord.size != SCAN_RECORD_SIZE) {
      return null
    }
    
    if (scanRecord[0] != 0x02.toByte() && scanRecord[1] != 0x01.toByte() && scanRecord[2] != 0x06.toByte()) {
      return null
    }

    return parseScanRecordMetaData(scanRecord)
  }


  // Each entry is laid out as [length][type][data], where length counts the type byte and the data.
  private fun parseScanRecordMetaData(
      scanRecord: ByteArray): Map<Byte, ByteArray> {
    val dataMap = HashMap<Byte, ByteArray>()

    var dataPos = 3
    while (dataPos < scanRecord.size) {
      // The length is a signed byte, so values of 0x80 and above become negative and, like a zero
      // length, end parsing.
      val dataLen = scanRecord[dataPos++].toInt()
      // An entry takes dataLen bytes starting at its type byte. An entry running past the end
      // stops parsing and keeps the earlier entries.
      if (dataLen < 1 || dataPos + dataLen > scanRecord.size) {
        break
      }

      val dataType = scanRecord[dataPos++]
      val data = scanRecord.copyOfRange(dataPos, dataPos + dataLen - 1)
      dataPos += dataLen - 1

      // A repeated type overwrites the earlier entry.
      dataMap[dataType] = data
    }

    return dataMap
  }
}
