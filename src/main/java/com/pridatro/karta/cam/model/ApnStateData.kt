package com.pridatro.karta.cam.model

sealed class ApnStateData(status: Byte)

private const val STATUS_INDEX = 0

private const val STATUS_LENGTH = 1

/**
 * Configuration bytes start right after the single status byte.
 */
private const val CONFIGURATION_INDEX = STATUS_INDEX + STATUS_LENGTH


/**
 * Parses an APN state data object from a byte array.
 *
 * @param byteArray The byte array representing the APN state data.
 * @return An ApnStateData object if the byte array can be successfully parsed, null otherwise.
 */
fun parseApnStateData(byteArray: ByteArray): ApnStateData? {
    if (byteArray.isEmpty()) {
        return null
    }

    val status = byteArray[0]

    // Status 0 carries an APN configuration. Any other status is a state without one.
    return if (status == 0.toByte()) {
        val configurationData = parseApnConfigurationData(
            byteArray.copyOfRange(
                CONFIGURATION_INDEX,
                byteArray.size
            )
        )
        // If the configuration fails to parse or fails validation, the whole state is rejected.
        if (configurationData == null || !configurationData.isValid()) {
            return null
        }
        WithApnState(status, configurationData)
    } else {
        NoApnState(status)
    }
}
