package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition

/**
 * Network type changed
 *
 * @property status error code
 * @property position Position of the device
 */
data class NetworkTypeChangedWorkStatus(
    val status: Byte,
    override val position: GroupPosition?
) : ChangedWorkStatusData(position)
