package com.fenvovel.osv.network

import com.fenvovel.osv.network.model.photo.ResponseModelV2PhotoWithSequence
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * KartaView photo API.
 */
interface KVApi {

    /**
     * The photos nearest to a point, each with its sequence.
     */
    @GET("2.0/photo/nearby")
    fun nearbyPhoto(@Query("lat") latitude: Double,
                    @Query("lng") longitude: Double,
                    @Query("zoomLevel") zoomLevel: Double): Single<ResponseModelV2PhotoWithSequence>
}
