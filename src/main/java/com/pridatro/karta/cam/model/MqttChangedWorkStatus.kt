package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition

/**
 * MQTT connection changed
 *
 * @property status error code
 * @property position Position of the device
 */
data class MqttChangedWorkStatus(
    val status: Byte,
    override val position: GroupPosition?
) : ChangedWorkStatusData(position)
