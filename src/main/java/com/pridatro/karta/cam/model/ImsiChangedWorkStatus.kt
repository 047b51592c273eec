/*
 * Reports a changed IMSI, passing null to ChangedWorkStatusData.
 */
package com.pridatro.karta.cam.model

data class ImsiChangedWorkStatus constructor(
    val imsi: String,
) : ChangedWorkStatusData(null)
