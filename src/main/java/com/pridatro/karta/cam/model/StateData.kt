/*
 * Holds one decoded camera status report, with battery, network, SIM, GPS and storage fields.
 */
package com.pridatro.karta.cam.model

data class StateData(
    val totalImageNum: Short,
    val batteryLevel: Byte,
    val deviceErrorCode: UInt,
    val networkType: Byte,
    val cameraWorkStatus: Byte,
    // sim card
    val simCardStatus: Byte,
    val simCardSignalLevel: Byte,
    // gps
    val gpsStatus: Byte,
    val gpsSignalLevel: Byte,
    val freeStorage: UShort
)
