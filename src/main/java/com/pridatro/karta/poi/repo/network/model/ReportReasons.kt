/*
 * Gson model that wraps integer reason codes under the reasons key.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class ReportReasons(
    @SerializedName("reasons") val reasons: List<Int>
)
