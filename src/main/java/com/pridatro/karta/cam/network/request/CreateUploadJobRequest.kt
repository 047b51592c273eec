/*
 * Gson request body for creating an upload job, with a job name, an image total and a UTC time
 * window, plus the Int upload-type codes.
 */
package com.pridatro.karta.cam.network.request

import com.google.gson.annotations.SerializedName

data class CreateUploadJobRequest(

    @SerializedName("startTimeUTC")
    val startTimeUtc: Long,

    @SerializedName("endTimeUTC")
    val endTimeUtc: Long,

    @SerializedName("totalImageCount")
    val totalImageCount: Int,

    @SerializedName("jobName")
    val jobName: String,

    @KartaCamUploadType
    @SerializedName("uploadType")
    val uploadType: Int,
)

/**
 * These codes fill the Int uploadType fields, which Gson writes as plain numbers.
 */
const val UPLOAD_TYPE_UNKNOWN = 0
const val UPLOAD_TYPE_ALL_DATE = 1
const val UPLOAD_TYPE_CUSTOM_DATE = 2
