package com.fenvovel.osv.tasks.model

import com.google.gson.annotations.SerializedName

/**
 * A task (grid cell) as the tasks server returns it.
 *
 * @property id the id of the grid
 * @property title the title shown in the task lists and details
 * @property status the [GridStatus] code of the grid
 * @property assignedUserId the id of the user the grid is assigned to, null when unassigned
 * @property neLat north-east corner latitude of the grid bounds
 * @property neLon north-east corner longitude of the grid bounds
 * @property swLat south-west corner latitude of the grid bounds
 * @property swLon south-west corner longitude of the grid bounds
 * @property currency the currency of [amount]
 * @property amount the payment for the grid
 * @property campaignId the campaign the grid belongs to
 * @property coordinates the grid polygon as GeoJSON polygon coordinates (longitude, latitude)
 * @property roadCoverage the roads configured for collection as line coordinates (longitude, latitude)
 * @property ukm length of the unique roads of the grid in km
 * @property autoTargetUkm target length in km of the roads planned for collection
 * @property coveredUkm length in km already covered by uploaded photos
 * @property minCoverage the minimum coverage percentage needed to submit the grid
 * @property acceptedCoverage the coverage points the grid needs to be accepted
 * @property goodPhotoCount the number of photos accepted for the grid
 * @property totalPhotoCount the number of photos uploaded for the grid
 * @property createdAt the time the grid was assigned, in milliseconds
 * @property operationLogs the history of the grid, present in the details response only
 */
data class Task(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("assignedUserId")
    val assignedUserId: Long? = null,
    @SerializedName("neLat")
    val neLat: Double,
    @SerializedName("neLon")
    val neLon: Double,
    @SerializedName("swLat")
    val swLat: Double,
    @SerializedName("swLon")
    val swLon: Double,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("campaignId")
    val campaignId: Int,
    @SerializedName("coordinates")
    val coordinates: List<List<List<Double>>>,
    @SerializedName("roadCoverage")
    val roadCoverage: List<List<List<Double>>>? = null,
    @SerializedName("ukm")
    val ukm: Double? = null,
    @SerializedName("autoTargetUkm")
    val autoTargetUkm: Double? = null,
    @SerializedName("coveredUkm")
    val coveredUkm: Double? = null,
    @SerializedName("minCoverage")
    val minCoverage: Int = 0,
    @SerializedName("acceptedCoverage")
    val acceptedCoverage: Int = 0,
    @SerializedName("goodPhotoCount")
    val goodPhotoCount: Double? = null,
    @SerializedName("totalPhotoCount")
    val totalPhotoCount: Double? = null,
    @SerializedName("createdAt")
    val createdAt: Long = 0,
    @SerializedName("operationLogs")
    val operationLogs: List<OperationLog>? = null
)
