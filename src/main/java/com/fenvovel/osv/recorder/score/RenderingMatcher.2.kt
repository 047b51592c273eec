package com.fenvovel.osv.recorder.score

import android.location.Location

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Generates / updates the geometry by collecting each [RoadCoverage] and respective [ComplexRoadSegment]
 */
internal fun ComplexRoadSegment.calculateCoveredGeometry(roadCoverage: RoadCoverage): List<Location> {
    // The result always starts with minLocation and ends with maxLocation. The geometry points
    // between them are added in between.
    val coveredGeometryInRoad = mutableListOf<Location>()

    coveredGeometryInRoad.add(roadCoverage.minLocation)
    // Out-of-range indices are clamped to the geometry and the change is logged. An empty geometry
    // makes coerceIn throw, because 0..-1 is an empty range.
    val safeMinIndex = roadCoverage.minIndex.coerceIn(geometry.indices)
    val safeMaxIndex = roadCoverage.maxIndex.coerceIn(geometry.indices)
    if (safeMinIndex != roadCoverage.minIndex || safeMaxIndex != roadCoverage.maxIndex) {
        FirebaseCrashlytics.getInstance().recordException(Exception("calculateCoveredGeometry, Min index or max index changed, original minIndex: ${roadCoverage.minIndex}, minIndex: ${safeMinIndex}, original maxIndex: ${roadCoverage.maxIndex}, maxIndex: $safeMaxIndex, geometry size: ${geometry.size}, taskId: ${taskId}, roadId: ${this.segmentID}"))
    }
    // When minIndex equals maxIndex + 1, the sublist is empty. For example, min=3 and max=2 adds
    // only the two end locations.
    if (safeMinIndex <= safeMaxIndex + 1) {
        coveredGeometryInRoad.addAll(geometry.subList(safeMinIndex, safeMaxIndex + 1))
    } else {
        FirebaseCrashlytics.getInstance().recordException(Exception("calculateCoveredGeometry, Min index > max index, original minIndex: ${roadCoverage.minIndex}, minIndex: ${safeMinIndex}, original maxIndex: ${roadCoverage.maxIndex}, maxIndex: $safeMaxIndex, geometry size: ${geometry.size}, taskId: ${taskId}, roadId: ${this.segmentID}"))
        // When min is greater than max + 1, the points strictly between them are added in
        // ascending order. For example, min=5 and max=2 adds indices 3 and 4.
        coveredGeometryInRoad.addAll(geometry.subList(safeMaxIndex + 1, safeMinIndex))
    }
    coveredGeometryInRoad.add(roadCoverage.maxLocation)

    return coveredGeometryInRoad
}

/**
 * A coverage whose roadId has no matching segment gives an empty list, which the filter then
 * drops. Computed lists are never empty, because they always hold both end locations.
 */
internal fun List<RoadCoverage>.generateCoveredGeometry(complexRoads: Map<Int, ComplexRoadSegment>): List<List<Location>> {
    return this.map {
        val complexRoad = complexRoads[it.roadId]
        complexRoad?.calculateCoveredGeometry(it) ?: emptyList()
    }.filter { it.isNotEmpty() }
}
