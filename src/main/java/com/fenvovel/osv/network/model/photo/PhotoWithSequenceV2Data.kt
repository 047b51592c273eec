package com.fenvovel.osv.network.model.photo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.fenvovel.osv.network.model.sequence.v2.ResponseModelV2SequenceData

/**
 * Photo with sequence data v2 model.
 */
class PhotoWithSequenceV2Data(@Expose @SerializedName("id")
                              val id: Long,
                              @Expose @SerializedName("videoId")
                              val videoId: Long?,
                              @Expose @SerializedName("rawDataId")
                              val rawDataId: Long?,
                              @Expose @SerializedName("videoIndex")
                              var videoIndex: Int?,
                              @Expose @SerializedName("sequenceIndex")
                              var sequenceIndex: Int,
                              @Expose @SerializedName("dateAdded")
                              var dateAdded: String,
                              @Expose @SerializedName("dateProcessed")
                              val dateProcessed: String?,
                              @Expose @SerializedName("name")
                              var name: String,
                              @Expose @SerializedName("lat")
                              var lat: String,
                              @Expose @SerializedName("lng")
                              var lng: String,
                              @Expose @SerializedName("heading")
                              var heading: String,
                              @Expose @SerializedName("visibility")
                              var visibility: String,
                              @Expose @SerializedName("autoImgProcessingStatus")
                              var autoImgProcessingStatus: String,
                              @Expose @SerializedName("status")
                              var status: String,
                              @Expose @SerializedName("gpsAccuracy")
                              var gpsAccuracy: String,
                              @Expose @SerializedName("distance")
                              var distance: String?,
                              @Expose @SerializedName("autoImgProcessingResult")
                              var autoImgProcessingResult: String?,
                              @Expose @SerializedName("matchLat")
                              var matchLat: String?,
                              @Expose @SerializedName("matchLng")
                              var matchLng: String,
                              @Expose @SerializedName("matchSegmentId")
                              var matchSegmentId: String?,
                              @Expose @SerializedName("from")
                              var from: String?,
                              @Expose @SerializedName("to")
                              var to: String?,
                              @Expose @SerializedName("wayId")
                              var wayId: String?,
                              @Expose @SerializedName("storage")
                              var storage: String?,
                              @Expose @SerializedName("width")
                              var width: String?,
                              @Expose @SerializedName("height")
                              var height: String?,
                              @Expose @SerializedName("filepath")
                              var filepath: String?,
                              @Expose @SerializedName("filepathLTh")
                              var filepathLTh: String?,
                              @Expose @SerializedName("filepathProc")
                              var filepathProc: String?,
                              @Expose @SerializedName("filepathTh")
                              var filepathTh: String?,
                              @Expose @SerializedName("fileurl")
                              var fileurl: String,
                              @Expose @SerializedName("fileurlLTh")
                              var fileurlLTh: String,
                              @Expose @SerializedName("fileurlProc")
                              var fileurlProc: String,
                              @Expose @SerializedName("fileurlTh")
                              var fileurlTh: String,
                              @Expose @SerializedName("projection")
                              var projection: String,
                              @Expose @SerializedName("imagePartProjection")
                              var imagePartProjection: String,
                              @Expose @SerializedName("fieldOfView")
                              var fieldOfView: String?,
                              @Expose @SerializedName("shotDate")
                              var shotDate: String?,
                              @Expose @SerializedName("hasObd")
                              var hasObd: String,
                              @Expose @SerializedName("isWrapped")
                              var isWrapped: String,
                              @Expose @SerializedName("isUnwrapped")
                              var isUnwrapped: String,
                              @Expose @SerializedName("projectionYaw")
                              var projectionYaw: String,
                              @Expose @SerializedName("wrapVersion")
                              var wrapVersion: String?,
                              @Expose @SerializedName("sequence")
                              val sequenceData: ResponseModelV2SequenceData,
                              @Expose @SerializedName("unwrapVersion")
                              var unwrapVersion: String?)
