/*
 * Charger status change: a raw status byte plus an optional group position.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition

data class ChargeChangedWorkStatus(
    val status: Byte,
    override val position: GroupPosition?
) : ChangedWorkStatusData(position)
