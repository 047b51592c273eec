package com.pridatro.karta.cam.model

/**
 * Work-status change holding one raw status byte; passes null to ChangedWorkStatusData.
 */
data class SimCardChangedWorkStatus(val status: Byte) : ChangedWorkStatusData(null)
