package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition

/**
 * Member hardware information
 *
 * @property position Location in the group
 * @property normalVersion Normal firmware version
 * @property recoveryVersion Recovery firmware version
 * @property wifiMacAddress WiFi mac address
 * @property imei IMEI
 * @property imsi IMSI
 * @property totalStorage Total amount of storage on the device
 */
data class MemberHardwareData(
        val position: GroupPosition,
        val normalVersion: String,
        val recoveryVersion: String,
        val wifiMacAddress: String,
        val imei: String,
        val imsi: String,
        val totalStorage: UInt
)
