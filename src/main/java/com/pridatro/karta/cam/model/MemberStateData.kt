package com.pridatro.karta.cam.model

/**
 * Basic status of the member, including battery, network and storage.
 *
 * @property batteryLevel Battery level
 * @property networkType Network type
 * @property gpsSignal Level of GPS signal
 * @property freeStorage Free storage
 * @property chargeStatus Charging status
 * @property deviceErrorCodes error states of member device
 */
data class MemberStateData(
    val batteryLevel: Byte,
    var networkType: Byte,
    val gpsSignal: Byte,
    val freeStorage: UShort,
    var chargeStatus: Byte,
    val deviceErrorCodes: MutableSet<Int> = mutableSetOf()
) {
    /**
     * True when at least one error code is present; an empty set means no error.
     */
    fun hasError(): Boolean {
        return deviceErrorCodes.isNotEmpty()
    }

    /**
     * Checks for one specific error code in the set.
     */
    fun hasError(error: Int): Boolean {
        return deviceErrorCodes.contains(error)
    }
}
