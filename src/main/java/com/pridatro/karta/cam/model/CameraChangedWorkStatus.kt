/*
 * Status-byte work change forwarding its nullable position to the parent.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition

data class CameraChangedWorkStatus(
    val status: Byte,
    override val position: GroupPosition?
) : ChangedWorkStatusData(position)
