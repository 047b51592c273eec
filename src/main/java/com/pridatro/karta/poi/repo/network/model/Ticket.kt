/*
 * Holds a ticket whose POI update, reported problem and photo update are each optional and null
 * when absent.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class Ticket(
    @SerializedName("poi_update")
    val poiUpdate: PoiUpdate? = null,
    @SerializedName("reported_problem")
    val reportProblem: ReportProblem? = null,
    @SerializedName("photos_update")
    val photoUpdate: PhotoUpdate? = null,
)
