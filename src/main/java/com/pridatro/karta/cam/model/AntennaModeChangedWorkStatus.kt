/*
 * Status-byte work change whose parent always gets a null position.
 */
package com.pridatro.karta.cam.model

data class AntennaModeChangedWorkStatus(
    val status: Byte
) : ChangedWorkStatusData(null)
