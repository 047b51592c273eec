/*
 * External SSD status change: one raw status byte, never tied to a position.
 */
package com.pridatro.karta.cam.model

data class ExternalSSDChangedWorkStatus(
    val status: Byte
) : ChangedWorkStatusData(position = null)
