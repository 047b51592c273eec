package com.fenvovel.osv.tasks.utils

import com.mapbox.geojson.Point
import com.fenvovel.osv.recorder.score.ComplexRoadSegment

/**
 * Converts road lines given as (longitude, latitude) coordinates to map points.
 *
 * @return the lines as point lists paired with the end points of every line, or null when no
 * line has a point.
 */
fun getPointListWithEndPointsFromDoubleList(coordinates: List<List<List<Double>>>): Pair<List<List<Point>>, List<Point>>? {
    // Coordinates with fewer than two values are skipped and lines left empty are dropped, so
    // every line kept has a first point.
    val lines = coordinates.map { line ->
        line.filter { it.size >= 2 }.map { Point.fromLngLat(it[0], it[1]) }
    }.filter { it.isNotEmpty() }
    if (lines.isEmpty()) {
        return null
    }
    return Pair(lines, getEndPoints(lines))
}

/**
 * Converts the geometry of the complex roads to map points.
 *
 * @return the roads as point lists paired with the end points of every road; empty lists when
 * there are no roads.
 */
fun getPointListWithEndPointsFromComplexRoads(roads: List<ComplexRoadSegment>): Pair<List<List<Point>>, List<Point>>? {
    // Roads without geometry are dropped so that getEndPoints can take the first point of every
    // line. This never returns null.
    val lines = roads.map { road ->
        road.geometry.map { Point.fromLngLat(it.longitude, it.latitude) }
    }.filter { it.isNotEmpty() }
    return Pair(lines, getEndPoints(lines))
}

/**
 * A single-point line adds one end point, not the same point twice.
 */
private fun getEndPoints(lines: List<List<Point>>): List<Point> {
    val endPoints = ArrayList<Point>()
    for (line in lines) {
        endPoints.add(line.first())
        if (line.size > 1) {
            endPoints.add(line.last())
        }
    }
    return endPoints
}
