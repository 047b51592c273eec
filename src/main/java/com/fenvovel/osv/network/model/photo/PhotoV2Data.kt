package com.fenvovel.osv.network.model.photo

import com.google.gson.annotations.SerializedName

/**
 * A photo of a sequence, as the v2 API returns it.
 */
data class PhotoV2Data(@SerializedName("id")
                       val id: Long,
                       @SerializedName("sequenceId")
                       val sequenceId: Long,
                       @SerializedName("sequenceIndex")
                       val sequenceIndex: Int,
                       @SerializedName("lat")
                       val lat: String,
                       @SerializedName("lng")
                       val lng: String,
                       @SerializedName("heading")
                       val heading: String?,
                       @SerializedName("fileurlTh")
                       val fileUrlThumbnail: String?,
                       @SerializedName("shotDate")
                       val shotDate: String?)
