/*
 * Retrofit interface for point incidents. One POST sends a single incident body, and one GET lists
 * incidents inside a box given by its north-east and south-west corners plus a grid id. Both calls
 * return an Rx Single.
 */
package com.fenvovel.osv.report.network

import com.fenvovel.osv.report.model.ClosedRoadListResponseDeprecated
import com.fenvovel.osv.report.model.ClosedRoadResponseDeprecated
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Gap justification API (v1): incidents reported at a point.
 */
@Deprecated("Deprecated, use GapJustificationApi")
interface GapJustificationApiDeprecated {

    @POST("incidents/v1")
    fun reportGapJustification(@Body gapJustificationRequest: GapJustificationRequestDeprecated): Single<ClosedRoadResponseDeprecated>

    /**
     * The four corner values are sent as separate query parameters next to gridId.
     */
    @GET("incidents/v1")
    fun fetchIncidents(@Query("neLat") neLat: Double,
                       @Query("neLon") neLon: Double,
                       @Query("swLat") swLat: Double,
                       @Query("swLon") swLon: Double,
                       @Query("gridId") gridId: String): Single<ClosedRoadListResponseDeprecated>
}
