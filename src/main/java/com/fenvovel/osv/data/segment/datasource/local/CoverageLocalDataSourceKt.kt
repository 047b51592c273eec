/*
 * Converts between CoverageEntity rows and RoadCoverage objects, turning the stored
 * latitude/longitude pairs into Location objects and back. The JvmName fixes the class name that
 * Java callers see.
 */
@file:JvmName("CoverageLocalDataSourceKt")

package com.fenvovel.osv.data.segment.datasource.local

import android.location.Location
import com.fenvovel.osv.data.segment.database.entity.CoverageEntity
import com.fenvovel.osv.recorder.score.RoadCoverage

/**
 * The stored string road id is parsed back to Int, so a non-numeric id throws
 * NumberFormatException.
 */
internal fun CoverageEntity.toRoadCoverage(): RoadCoverage {
    return RoadCoverage(
        roadId.toInt(),
        minIndex,
        maxIndex,
        getMinLocation(),
        getMaxLocation(),
        length
    )
}

/**
 * Only latitude and longitude are set, so any other Location fields are lost on a save-and-read
 * round trip.
 */
internal fun CoverageEntity.getMinLocation(): Location {
    val result = Location("")
    result.latitude = minLocationLat
    result.longitude = minLocationLon
    return result
}

internal fun CoverageEntity.getMaxLocation(): Location {
    val result = Location("")
    result.latitude = maxLocationLat
    result.longitude = maxLocationLon
    return result
}

internal fun RoadCoverage.toCoverageEntity(): CoverageEntity {
    return CoverageEntity(
        roadId.toString(),
        minIndex,
        maxIndex,
        minLocation.latitude,
        minLocation.longitude,
        maxLocation.latitude,
        maxLocation.longitude,
        length
    )
}
