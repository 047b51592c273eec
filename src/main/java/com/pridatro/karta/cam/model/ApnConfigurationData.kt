package com.pridatro.karta.cam.model

import java.nio.ByteBuffer

/**
 * Data that holds the APN configuration.
 *
 * @property apn the access point name.
 * @property mcc the mobile country code.
 * @property mnc the mobile network code.
 * @property userName the username used to authenticate.
 * @property password the password used to authenticate.
 */
data class ApnConfigurationData(
    val apn: String,
    val mcc: String,
    val mnc: String,
    val userName: String? = null,
    val password: String? = null,
) {

    /**
     * Validates the APN configuration data.
     *
     * @return `true` if the data is valid, `false` otherwise.
     */
    fun isValid(): Boolean {
        // Rules: apn is non-empty, mcc has exactly 3 digits, mnc has 2 or 3 digits, and username
        // and password have at most 100 characters each.
        return apn.length > 0 &&
                mcc.length == MCC_LENGTH_VALUE &&
                isNumeric(mcc) &&
                (mnc.length == MNC_LENGTH_VALUE2 || mnc.length == MNC_LENGTH_VALUE3) &&
                isNumeric(mnc) &&
                (userName?.length ?: 0) <= 100 &&
                (password?.length ?: 0) <= 100
    }

    /**
     * An empty string also passes, so callers check the length separately.
     */
    private fun isNumeric(toCheck: String): Boolean {
        return toCheck.all { char -> char.isDigit() }
    }

    /**
     * Converts this APN configuration data object to a byte array.
     *
     * The byte array structure is as follows:
     *
     * 1. APN length: The length of the APN string stored in one byte.
     * 2. MCC length: The length of the MCC string stored in one byte.
     * 3. MNC length: The length of the MNC string stored in one byte.
     * 4. Username length: The length of the username string stored in one byte.
     * 5. Password length: The length of the password string stored in one byte.
     * 6. APN value: The APN string encoded as a byte array.
     * 7. MCC value: The MCC string encoded as a byte array.
     * 8. MNC value: The MNC string encoded as a byte array.
     * 9. Username value: The username string encoded as a byte array.
     * 10. Password value: The password string encoded as a byte array.
     *
     * @return A byte array representing this APN configuration data.
     */
    internal fun toByteArray(): ByteArray {
        val apnBytes = apn.toByteArray(Charsets.UTF_8)
        val mccBytes = mcc.toByteArray(Charsets.UTF_8)
        val mncBytes = mnc.toByteArray(Charsets.UTF_8)
        val userNameBytes = userName?.toByteArray(Charsets.UTF_8)
        val passwordBytes = password?.toByteArray(Charsets.UTF_8)
        // Size is the five one-byte length headers plus the UTF-8 byte lengths. For example, apn
        // "internet", mcc "525", mnc "01" and no credentials give 5+8+3+2 = 18 bytes.
        val buffer = ByteBuffer.allocate(
            APN_INDEX +
                    apnBytes.size +
                    mccBytes.size +
                    mncBytes.size +
                    (userNameBytes?.size ?: 0) +
                    (passwordBytes?.size ?: 0)
        )
        // Headers are written first, in the same order the parser reads them back.
        buffer.put(apnBytes.size.toByte())
        buffer.put(mccBytes.size.toByte())
        buffer.put(mncBytes.size.toByte())
        buffer.put((userNameBytes?.size ?: 0).toByte())
        buffer.put((passwordBytes?.size ?: 0).toByte())
        buffer.put(apnBytes)
        buffer.put(mccBytes)
        buffer.put(mncBytes)
        // Null credentials write no bytes, since their length headers were already written as 0.
        userNameBytes?.let { buffer.put(it) }
        passwordBytes?.let { buffer.put(it) }
        return buffer.array()
    }
}

private const val MCC_LENGTH_VALUE = 3

private const val MNC_LENGTH_VALUE2 = 2

private const val MNC_LENGTH_VALUE3 = 3

/**
 * Header offsets run from 0 to 4 at one byte each, so the string values start at APN_INDEX = 5.
 */
private const val APN_LENGTH = 1

private const val MCC_LENGTH = 1

private const val MNC_LENGTH = 1

private const val USER_NAME_LENGTH = 1

private const val PASSWORD_LENGTH = 1

private const val APN_LENGTH_INDEX = 0

private const val MCC_LENGTH_INDEX = APN_LENGTH_INDEX + APN_LENGTH

private const val MNC_LENGTH_INDEX = MCC_LENGTH_INDEX + MCC_LENGTH

private const val USER_NAME_LENGTH_INDEX = MNC_LENGTH_INDEX + MNC_LENGTH

private const val PASSWORD_LENGTH_INDEX = USER_NAME_LENGTH_INDEX + USER_NAME_LENGTH

private const val APN_INDEX = PASSWORD_LENGTH_INDEX + PASSWORD_LENGTH

/**
 * Parses an APN configuration data object from a byte array.
 *
 * Refer to [ApnConfigurationData.toByteArray] for the structure of the [byteArray] to be parsed,
 *
 * @param byteArray The byte array representing the APN configuration data.
 * @return An ApnConfigurationData object if the byte array can be successfully parsed, null otherwise.
 */
fun parseApnConfigurationData(byteArray: ByteArray): ApnConfigurationData? {
    // The array is too short to hold the five length headers.
    if (byteArray.size < APN_INDEX) return null

    // Each field ends at the previous field's end plus that field's length header.
    val apnLengthIndex = APN_INDEX + byteArray[APN_LENGTH_INDEX]
    val apn = byteArray.convert2String(APN_INDEX, apnLengthIndex) ?: return null

    val mccLengthIndex = apnLengthIndex + byteArray[MCC_LENGTH_INDEX]
    val mcc = byteArray.convert2String(apnLengthIndex, mccLengthIndex) ?: return null

    val mncLengthIndex = mccLengthIndex + byteArray[MNC_LENGTH_INDEX]
    val mnc = byteArray.convert2String(mccLengthIndex, mncLengthIndex) ?: return null

    val userNameLengthIndex = mncLengthIndex + byteArray[USER_NAME_LENGTH_INDEX]
    // A zero length header gives null here, not an empty string.
    val userName = if (byteArray[USER_NAME_LENGTH_INDEX] == 0.toByte()) null
    else byteArray.convert2String(mncLengthIndex, userNameLengthIndex) ?: return null

    val passwordLengthIndex = userNameLengthIndex + byteArray[PASSWORD_LENGTH_INDEX]
    // The fields must end exactly at the array end. Both leftover bytes and a short array return
    // null.
    if (passwordLengthIndex != byteArray.size) return null
    val password = if (byteArray[PASSWORD_LENGTH_INDEX] == 0.toByte()) null
    else byteArray.convert2String(userNameLengthIndex, passwordLengthIndex) ?: return null

    return ApnConfigurationData(apn, mcc, mnc, userName, password)
}

/**
 * Returns null instead of throwing when the range falls outside the array.
 */
fun ByteArray.convert2String(fromIndex: Int, toIndex: Int): String? {
    return try {
        String(copyOfRange(fromIndex, toIndex), Charsets.UTF_8)
    } catch (exception: IndexOutOfBoundsException) {
        null
    }
}
