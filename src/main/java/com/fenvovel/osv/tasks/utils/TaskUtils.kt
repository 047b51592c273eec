package com.fenvovel.osv.tasks.utils

import android.content.Context
import android.location.Location
import com.fenvovel.osv.map.render.model.TaskParcelizeData
import com.fenvovel.osv.tasks.model.GridStatus
import com.fenvovel.osv.tasks.model.Task
import com.fenvovel.osv.utils.Log
import java.io.File

private const val TAG = "TaskUtils"

/**
 * Folder, under the app's files, that holds the task thumbnails.
 */
private const val THUMBNAIL_FOLDER = "task_thumbnails"

/**
 * Maps a grid status code to the task group it is listed under. Grids still to be collected or
 * being collected or uploaded are in progress; unknown codes count as in progress as well.
 */
fun getTaskFromStatus(status: Int): TaskStatus {
    // Every grid status without its own branch lands in IN_PROGRESS. A new reviewed or paid state
    // needs a branch here, or it is listed as in progress.
    return when (GridStatus.fromStatus(status)) {
        GridStatus.MAP_OPS_QC -> TaskStatus.IN_REVIEW
        GridStatus.ACCEPTED -> TaskStatus.ACCEPTED
        GridStatus.PAID -> TaskStatus.PAID
        GridStatus.REJECTED -> TaskStatus.REJECTED
        else -> TaskStatus.IN_PROGRESS
    }
}

/**
 * The km the task must be collected against: the planned roads' target when roads are configured
 * for the task and a target was planned for them, else the grid's whole unique road length.
 */
fun getTargetUkmAsDouble(configuredUkm: List<List<List<Double>>>?, ukm: Double?, autoTargetUkm: Double?): Double {
    // With roads configured and autoTargetUkm 3.5, the target is 3.5. Without configured roads, or
    // with a null or 0 autoTargetUkm, it falls back to ukm, and a missing ukm gives 0.
    return if (!configuredUkm.isNullOrEmpty() && autoTargetUkm != null && autoTargetUkm > 0.0) {
        autoTargetUkm
    } else {
        ukm ?: 0.0
    }
}

/**
 * True when the covered length reaches the minimum coverage percentage of the target length. A
 * target of 0 has no percentage, so it is never met.
 */
fun isCoveragePercentageMet(coveredUkm: Double, taskId: String, targetLength: Double, minCoverage: Int): Boolean {
    if (targetLength <= 0.0) {
        Log.d(TAG, "isCoveragePercentageMet. task: $taskId. no target length")
        return false
    }
    // 4.5 km covered of a 6 km target is 75%, which meets a minimum of 75.
    val percentage = coveredUkm * 100 / targetLength
    Log.d(TAG, "isCoveragePercentageMet. task: $taskId. covered: $percentage%. min: $minCoverage%")
    return percentage >= minCoverage
}

/**
 * Percentage of the target km that the given meters cover, rounded down. A target of 0 gives 0.
 */
fun getPercentageForMeters(meters: Double, targetKm: Double): Long {
    if (targetKm <= 0.0) {
        return 0
    }
    // The covered length is in meters and the target in km: 2500 m of a 4 km target is 62.5%,
    // returned as 62.
    return (meters / (targetKm * 1000) * 100).toLong()
}

/**
 * Converts the task to the data the map and the recording screens carry.
 */
fun Task.toTaskParcelizeData(): TaskParcelizeData {
    // targetKm is the same target the tasks list computes. Missing road coverage becomes an empty
    // list.
    return TaskParcelizeData(
        id = id,
        status = status,
        assignedUserId = assignedUserId,
        neLat = neLat,
        neLon = neLon,
        swLat = swLat,
        swLon = swLon,
        currency = currency,
        amount = amount,
        targetKm = getTargetUkmAsDouble(roadCoverage, ukm, autoTargetUkm),
        campaignId = campaignId,
        coordinates = coordinates,
        roadCoverage = roadCoverage ?: ArrayList()
    )
}

fun List<Task>.toTaskParcelizeData(): List<TaskParcelizeData> = map { it.toTaskParcelizeData() }

/**
 * The outer ring of polygon coordinates (longitude, latitude pairs) as locations.
 */
fun toLocationList(coordinates: List<List<List<Double>>>): List<Location> {
    // Only the first ring is read, so holes of the polygon are ignored. Points with fewer than two
    // values are skipped.
    return coordinates.firstOrNull()?.filter { it.size >= 2 }?.map { point ->
        Location("").apply {
            longitude = point[0]
            latitude = point[1]
        }
    } ?: emptyList()
}

/**
 * Ray casting test of the location against the polygon.
 */
fun isInPolygon(location: Location, polygon: List<Location>): Boolean {
    // Fewer than three points enclose no area.
    if (polygon.size < 3) {
        return false
    }
    var inside = false
    var j = polygon.size - 1
    for (i in polygon.indices) {
        val pi = polygon[i]
        val pj = polygon[j]
        // The edge from j to i counts when it straddles the location's latitude and its crossing
        // lies east of the location; each crossing flips inside. The straddle test also keeps the
        // two latitudes different, so the division never divides by zero.
        if ((pi.latitude > location.latitude) != (pj.latitude > location.latitude) &&
            location.longitude < (pj.longitude - pi.longitude) * (location.latitude - pi.latitude) / (pj.latitude - pi.latitude) + pi.longitude
        ) {
            inside = !inside
        }
        j = i
    }
    return inside
}

/**
 * The file holding the map thumbnail of the task; it may not exist.
 */
fun getTaskThumbnailFile(context: Context, taskId: String): File {
    // Only the path is built here, from the task id. The folder is made when a thumbnail is saved.
    return File(File(context.filesDir, THUMBNAIL_FOLDER), "$taskId.png")
}

/**
 * Deletes the map thumbnail of the task, if there is one.
 */
fun deleteThumbnailFile(context: Context, taskId: String): Boolean {
    // False when there was no file or it could not be deleted.
    return getTaskThumbnailFile(context, taskId).delete()
}
