/*
 * Status change carrying a set of error codes, never tied to a position.
 */
package com.pridatro.karta.cam.model

data class ErrorCodeChangedWorkStatus(
    val errorCodes: Set<Int>
) : ChangedWorkStatusData(position = null)
