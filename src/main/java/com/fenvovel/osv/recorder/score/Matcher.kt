/*
 * Snaps GPS fixes onto registered road geometry. Callers register each complex road's leaf
 * segments with addSegments, then pass locations to matchPosition, which scores every segment
 * within range by closeness and heading and appends the winner to a shared history. That history
 * feeds back into scoring: a road matched often enough gets a doubled-score preference, and the
 * last matched road is used to build a RoadConnection when the matched road changes. Connections
 * are found by trying road endpoints first, then endpoints against the other road's segments, then
 * every geometry point. candidatePerRoad and isPointNearComplexRoad reuse the same nearest-point
 * search over the registered segments without touching history.
 */
package com.fenvovel.osv.recorder.score

import android.location.Location
import com.fenvovel.osv.utils.Log
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Util class for matching GPS points to roads based on location and heading score.
 */
class Matcher {
    /**
     * Grows by one entry per successful match and is emptied only when a location matches nothing.
     * matchPosition returns this very list, so callers hold a live view of it, and it also drives
     * isOnSameRoad and calculateRoadConnectivity.
     */
    private val historicalMatchings = mutableListOf<Matching>()
    /**
     * Leaf segments per complex road, keyed by the road's segmentID in addSegments; every lookup
     * by a segment's parentSegmentId relies on that key matching.
     */
    private val segments = mutableMapOf<Int, List<Segment>>()
    /**
     * Complex roads under the same keys as segments; a road missing here makes
     * calculateRoadConnectivity return null.
     */
    var complexRoadMap = mutableMapOf<Int, ComplexRoadSegment>()

    companion object {
        private const val TAG = "Matcher"
        // Distance and heading weights add up to 1, so a matching score runs from 0 to 1: up to
        // 0.7 for distance plus up to 0.3 for heading.
        private const val DISTANCE_WEIGHT = 0.7f
        private const val HEADING_WEIGHT = 0.3f
        // A same-road candidate wins when its score times this exceeds the overall best, e.g. 0.4
        // * 2 = 0.8 beats 0.75.
        private const val SAME_ROAD_CONNECTION_BOOST: Double = 2.0
        // Reached with the counter in isOnSameRoad starting at 1, so five earlier matchings on the
        // same parent road are needed.
        private const val MAX_SEGMENT_COUNT = 6
        private const val CONNECTIVITY_DISTANCE = 5.0 //5 meters radius
        // Segments farther than this are skipped in scoring, and at this distance the distance
        // score reaches 0.
        private const val MAX_DISTANCE = 100.0 //100 meters radius
    }

    /**
     * Matches the provided location to a road segment based on the distance between the location and the calculated matching's score.
     * @param[location] the GPS position.
     * @return the history of [Matching] items, cleared when no segment matches the location.
     */
    fun matchPosition(location: Location): List<Matching> {
        // With nothing registered, the history is returned untouched rather than cleared.
        if (segments.isEmpty()) {
            return historicalMatchings
        }
        Log.d(TAG, "Raw location: $location")

        val maxScoreMatchingPosition: Matching? = nearestMatchedSegment(location, segments)

        // When no segment lies within 100 m, the whole history is dropped, so same-road counting
        // and road connections start over from the next match.
        maxScoreMatchingPosition ?: run {
            historicalMatchings.clear()
            return historicalMatchings
        }

        historicalMatchings.add(maxScoreMatchingPosition)
        return historicalMatchings
    }

    /**
     * Finds the segment of the given road whose nearest point lies within minConnectivityDistance
     * (5 m by default) and returns its index and that point. It returns null if the road is
     * unregistered or nothing is that close; because of <=, equal distances go to the later
     * segment.
     */
    private fun matchPositionToSegmentIndex(location: Location, complexRoadId: Int, minConnectivityDistance: Double = CONNECTIVITY_DISTANCE): Pair<Int, Location>? {
        val matchedRoadSegments = segments[complexRoadId]
        matchedRoadSegments ?: return null
        var resultIndex: Int? = null
        var routed = minConnectivityDistance
        var matchedPosition: Location? = null
        for (segment in matchedRoadSegments) {
            val nearestPointOnSegment = getNearestPointOnSegment(location, segment)
            val distance = nearestPointOnSegment.distanceTo(location).toDouble()
            if (distance <= routed) {
                routed = distance
                resultIndex = segment.index
                matchedPosition = nearestPointOnSegment
            }
        }
        return if (resultIndex == null || matchedPosition == null) null else Pair(resultIndex, matchedPosition)
    }

    /**
     * Same search as matchPositionToSegmentIndex, but it also returns the winning distance, which
     * roadConnectionBetweenMidIntersectingRoads uses to rank geometry points.
     */
    private fun matchLocationToSegment(location: Location, complexRoadId: Int, minConnectivityDistance: Double = CONNECTIVITY_DISTANCE): Triple<Location, Int, Double>? {
        val matchedRoadSegments = segments[complexRoadId]
        matchedRoadSegments ?: return null
        var resultIndex: Int? = null
        var routed = minConnectivityDistance
        var matchedPosition: Location? = null
        for (segment in matchedRoadSegments) {
            val nearestPointOnSegment = getNearestPointOnSegment(location, segment)
            val distance = nearestPointOnSegment.distanceTo(location).toDouble()
            if (distance <= routed) {
                routed = distance
                resultIndex = segment.index
                matchedPosition = nearestPointOnSegment
            }
        }
        return if (resultIndex == null || matchedPosition == null) null else Triple(matchedPosition, resultIndex, routed)
    }

    /**
     * Determines if current location is part of the road.
     * @param[segment] road segment which is the candidate road of current location.
     * @return true if the candidate road is the same road as of current location.
     */
    private fun isOnSameRoad(segment: Segment): Boolean {
        // An empty history never counts as the same road, so the boost cannot apply to the first
        // match.
        if (historicalMatchings.isEmpty()) {
            return false
        }

        var count = 1
        historicalMatchings.forEach {
            if (it.segment.parentSegmentId == segment.parentSegmentId) {
                count++
                if (count == MAX_SEGMENT_COUNT) {
                    return true
                }
            } else {
                // A matching on another road does not stop the scan; return@forEach only moves on,
                // so matches on this parent anywhere in the history count.
                return@forEach
            }
        }
        return false
    }

    /**
     * Returns how the last matched road joins the candidate road. It gives null when there is no
     * history, the candidate is that same road, either road is missing from complexRoadMap, or no
     * check finds a join. Endpoints closer than 5 m win outright; otherwise the extremity checks
     * run before the scan of every geometry point.
     */
    private fun calculateRoadConnectivity(complexRoadId: Int): RoadConnection? {
        if(historicalMatchings.isEmpty()) {
            return null
        }
        val currentRoad: Segment = historicalMatchings.last().segment
        if(complexRoadId == currentRoad.parentSegmentId) {
            return null
        }
        val prevComplexRoadSegment: ComplexRoadSegment = complexRoadMap[currentRoad.parentSegmentId] ?: return null
        val currentRoad1 = complexRoadMap[complexRoadId] ?: return null
        // The returned lambda is invoked only when the nearest endpoint pair is close enough, so
        // the connection object is built lazily.
        val (distance, calculateRecursiveCall) = getAirDistanceBetweenRoadEndings(currentRoad1, prevComplexRoadSegment)
        if (distance < CONNECTIVITY_DISTANCE) {
            return calculateRecursiveCall()
        } else {
            return roadExtremitiesIntersectWithRoad(prevComplexRoadSegment, currentRoad1, currentRoad)
                ?: roadConnectionBetweenMidIntersectingRoads(prevComplexRoadSegment, currentRoad1, currentRoad)
        }
    }

    /**
     * No road extremity intersect with the parallel road. The geometry is checked.
     * The geometry point closest to the parallel road, within the connectivity distance, is considered an intersection.
     */
    private fun roadConnectionBetweenMidIntersectingRoads(
        prevComplexRoadSegment: ComplexRoadSegment,
        currentRoad: ComplexRoadSegment,
        prevSegment: Segment
    ): RoadConnection? {
        // Keeps the previous road's geometry point that lies closest to the current road, within 5
        // m; strict < keeps the first point on ties. The previous index is a geometry point index,
        // while the current index is a segment index.
        var point: Triple<Location, Int, Double>? = null
        var pointIndex: Int? = null
        prevComplexRoadSegment.geometry.forEachIndexed { index, it ->
            val location = matchLocationToSegment(it, currentRoad.segmentID) ?: return@forEachIndexed
            if(point == null || (location.third < point!!.third)) {
                point = location
                pointIndex = index
            }
        }
        if (pointIndex != null && point != null) {
            return RoadConnection(
                previousRoadIndex = RoadIndex(
                    roadId = prevSegment.parentSegmentId,
                    index = pointIndex!!
                ),
                currentRoadIndex = RoadIndex(
                    roadId = currentRoad.segmentID,
                    index = point!!.second
                ),
                intersectionPoint = point!!.first
            )
        }
        return null
    }

    /**
     * Tries four checks in a fixed order and returns on the first hit: the previous road's first
     * and last geometry points against the current road's segments, then the current road's first
     * and last points against the previous road's segments. The extremity side gets index 0 or
     * lastIndex, and the other side gets the matched segment index.
     */
    private fun roadExtremitiesIntersectWithRoad(
        prevComplexRoadSegment: ComplexRoadSegment,
        currentRoad: ComplexRoadSegment,
        prevSegment: Segment
    ): RoadConnection? {
        //check if any two extremities intersect
        var pair =
            matchPositionToSegmentIndex(prevComplexRoadSegment.geometry.first(), currentRoad.segmentID)
        pair?.let { return RoadConnection(
            previousRoadIndex = RoadIndex(
                roadId = prevSegment.parentSegmentId,
                index = 0
            ),
            currentRoadIndex = RoadIndex(
                roadId = currentRoad.segmentID,
                index = it.first
            ),
            intersectionPoint = it.second
        ) }
        pair = matchPositionToSegmentIndex(prevComplexRoadSegment.geometry.last(), currentRoad.segmentID)
        pair?.let { return RoadConnection(
            previousRoadIndex = RoadIndex(
                roadId = prevSegment.parentSegmentId,
                index = prevComplexRoadSegment.geometry.lastIndex
            ),
            currentRoadIndex = RoadIndex(
                roadId = currentRoad.segmentID,
                index = it.first
            ),
            intersectionPoint = it.second
        ) }
        pair = matchPositionToSegmentIndex(currentRoad.geometry.first(), prevComplexRoadSegment.segmentID)
        pair?.let { return RoadConnection(
            previousRoadIndex = RoadIndex(
                roadId = prevSegment.parentSegmentId,
                index = it.first
            ),
            currentRoadIndex = RoadIndex(
                roadId = currentRoad.segmentID,
                index = 0
            ),
            intersectionPoint = it.second
        ) }
        pair = matchPositionToSegmentIndex(currentRoad.geometry.last(), prevComplexRoadSegment.segmentID)
        pair?.let { return RoadConnection(
            previousRoadIndex = RoadIndex(
                roadId = prevSegment.parentSegmentId,
                index = it.first
            ),
            currentRoadIndex = RoadIndex(
                roadId = currentRoad.segmentID,
                index = currentRoad.geometry.lastIndex
            ),
            intersectionPoint = it.second
        ) }
        return null
    }

    /**
     * Measures all four endpoint pairings and returns the smallest together with a builder for its
     * connection; strict > keeps the earlier pairing on ties. For distances 12, 3, 40 and 8 m, the
     * start-end pair wins, giving previous index lastIndex, current index 0 and the current road's
     * first point as intersection.
     */
    private fun getAirDistanceBetweenRoadEndings(
        currentRoad: ComplexRoadSegment,
        prevComplexRoadSegment: ComplexRoadSegment
    ): Pair<Float, () -> RoadConnection> {
        val currentRoadFirstPoint = currentRoad.geometry.first()
        val currentRoadLastPoint = currentRoad.geometry.last()
        val distanceStartStart = currentRoadFirstPoint.distanceTo(prevComplexRoadSegment.geometry.first())
        val distanceStartEnd = currentRoadFirstPoint.distanceTo(prevComplexRoadSegment.geometry.last())
        val distanceEndStart = currentRoadLastPoint.distanceTo(prevComplexRoadSegment.geometry.first())
        val distanceEndEnd = currentRoadLastPoint.distanceTo(prevComplexRoadSegment.geometry.last())
        val roadDistances = mutableListOf<Pair<Float, () -> RoadConnection>>(
            Pair(distanceStartStart) { RoadConnection(previousRoadIndex = RoadIndex(roadId = prevComplexRoadSegment.segmentID, index = 0), currentRoadIndex = RoadIndex(roadId = currentRoad.segmentID, index = 0), intersectionPoint = currentRoadFirstPoint) },
            Pair(distanceStartEnd) { RoadConnection(previousRoadIndex = RoadIndex(roadId = prevComplexRoadSegment.segmentID, index = prevComplexRoadSegment.geometry.lastIndex), currentRoadIndex = RoadIndex(roadId = currentRoad.segmentID, index = 0), intersectionPoint = currentRoadFirstPoint) },
            Pair(distanceEndStart) { RoadConnection(previousRoadIndex = RoadIndex(roadId = prevComplexRoadSegment.segmentID, index = 0), currentRoadIndex = RoadIndex(roadId = currentRoad.segmentID, index = currentRoad.geometry.lastIndex), intersectionPoint = currentRoadLastPoint) },
            Pair(distanceEndEnd) { RoadConnection(previousRoadIndex = RoadIndex(roadId = prevComplexRoadSegment.segmentID, index = prevComplexRoadSegment.geometry.lastIndex), currentRoadIndex = RoadIndex(roadId = currentRoad.segmentID, index = currentRoad.geometry.lastIndex), intersectionPoint = currentRoadLastPoint) }
        )
        var minDistance = roadDistances[0]
        for (i in 1 until roadDistances.size) {
            if(minDistance.first > roadDistances[i].first) {
                minDistance = roadDistances[i]
            }
        }
        return minDistance
    }

    /**
     * Compare distance between parallel roads
     * @return the nearest [Matching] to current location.
     */
    private fun nearestMatchedSegment(
        location: Location,
        segments: Map<Int, List<Segment>>
    ): Matching? {
        // Two running bests: one over every segment within 100 m, and one over only segments on a
        // road the history already favours. Both are objects created here and updated in place, so
        // history entries are not mutated by this method.
        var bestMatchedSegment: Matching? = null
        var bestMatchedOffRoad: Matching? = null
        segments.entries.forEach { pair ->
            val matchedSegmentCandidates: List<Segment> = pair.value
            var roadConnection: RoadConnection? = null
            for (segment in matchedSegmentCandidates) {
                val shotestPoint: Location = getNearestPointOnSegment(location, segment)
                val distance: Double = shotestPoint.distanceTo(location).toDouble()
                if (distance > MAX_DISTANCE) {
                    continue
                }
                val heading: Float = location.bearing
                val segmentBearing: Float = getSegmentBearing(segment)
                val weightedScore: Float = parallelBearingScore(heading, segmentBearing)
                // Score example: 20 m gives 0.7 * 80/100 = 0.56, and a 60 degree heading
                // difference adds 0.3 * 0.5 = 0.15, for a total of 0.71.
                val matchingPositionScore = calculateDistanceScore(distance, MAX_DISTANCE) + weightedScore

                // Same-road candidates are stored with a null road connection, unlike the overall
                // best.
                if (isOnSameRoad(segment)) {
                    bestMatchedOffRoad?.apply {
                        if (score < matchingPositionScore) {
                            this.segment = segment
                            this.score = matchingPositionScore
                            this.location = shotestPoint
                            this.roadConnection = null
                        }
                    } ?: run {
                        bestMatchedOffRoad = Matching(
                            segment = segment,
                            score = matchingPositionScore,
                            location = shotestPoint,
                            roadConnection = null
                        )
                    }
                }

                // The connection is computed for a road's first in-range segment and reused for
                // its other segments. While it stays null, for example when the candidate is the
                // last matched road, it is recomputed for each segment.
                roadConnection = roadConnection ?: calculateRoadConnectivity(segment.parentSegmentId)
                bestMatchedSegment?.apply {
                    // Strict < leaves the first segment in iteration order on equal scores.
                    if (score < matchingPositionScore) {
                        this.segment = segment
                        this.score = matchingPositionScore
                        this.location = shotestPoint
                        this.roadConnection = roadConnection
                    }
                } ?: run {
                    bestMatchedSegment = Matching(
                        segment = segment,
                        score = matchingPositionScore,
                        location = shotestPoint,
                        roadConnection = roadConnection
                    )
                }
            }

        }
        return if (bestMatchedSegment == null) {
            null
        } else {
            // The overall best already includes the same-road candidates, so its score is at least
            // the same-road score. The boost lets the same-road candidate win unless the overall
            // best is at least twice as high.
            if (bestMatchedOffRoad != null && bestMatchedOffRoad!!.score * SAME_ROAD_CONNECTION_BOOST > bestMatchedSegment!!.score) {
                bestMatchedOffRoad
            } else {
                bestMatchedSegment
            }
        }
    }

    /**
     * Get the [segment] bearing.
     */
    private fun getSegmentBearing(segment: Segment): Float {
        // Initial great-circle bearing from start to end, mapped from atan2's range of -180 to 180
        // into 0 to 360; e.g. -90 becomes 270, due west.
        val lat1 = Math.toRadians(segment.start.latitude)
        val lng1 = segment.start.longitude
        val lat2 = Math.toRadians(segment.end.latitude)
        val dLng = Math.toRadians(segment.end.longitude - lng1)
        val x = Math.sin(dLng) * Math.cos(lat2)
        val y = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng)
        val brng = Math.atan2(x, y)
        return (Math.toDegrees(brng).toFloat() + 360) % 360 // Convert to degrees
    }

    /**
     * Determines bearing parallelism between points and segments.
     * @param[locationBearing] current location bearing.
     * @param[segmentBearing] current matching segment bearing.
     */
    private fun parallelBearingScore(
        locationBearing: Float,
        segmentBearing: Float
    ): Float {
        // Android reports a bearing of 0 when a fix has none, so 0 is treated as unknown and given
        // the full heading weight; a true due-north heading is scored the same way.
        if (locationBearing == 0f) {
            return HEADING_WEIGHT
        }
        // The absolute cosine scores opposite directions like equal ones: 180 degrees gives 0.3,
        // 90 gives 0, and 350 against 10 (difference 340) gives about 0.28.
        val headingDiff = Math.abs(locationBearing - segmentBearing)
        return HEADING_WEIGHT * Math.abs(Math.cos(Math.toRadians(headingDiff.toDouble())))
            .toFloat()
    }

    /**
     * Sums the steps between consecutive locations as (latitude, longitude) deltas, each scaled to
     * length 2^index so later steps dominate. Three locations give weights 1 and 2, and fewer than
     * two locations give (0, 0).
     */
    fun calculateWeightedNormalizedVector(locations: List<Location>): Pair<Double, Double> {
        fun normalizeVector(vector: Pair<Double, Double>, weight: Int): Pair<Double, Double> {
            val magnitude = sqrt(vector.first.pow(2) + vector.second.pow(2))
            val normalizedVector = Pair(vector.first * weight / magnitude, vector.second * weight / magnitude)
            return normalizedVector
        }

        val vectors = locations.dropLast(1).mapIndexed { index, location ->
            val vector = Pair(locations[index + 1].latitude - location.latitude, locations[index + 1].longitude - location.longitude)
            normalizeVector(vector, 1.shl(index))
        }

        return vectors.fold(Pair(0.0,0.0)) {acc, vector ->
            return@fold Pair(acc.first + vector.first, acc.second + vector.second)
        }
    }

    /**
     * For each candidate road with registered segments, keeps the highest-scoring segment per
     * parentSegmentId within maxDistance. It also tracks the smallest distance over all segments,
     * including those out of range, or Double.MAX_VALUE if no segment was checked.
     */
    fun candidatePerRoad(
        location: Location,
        candidates: List<ComplexRoadSegment>,
        maxDistance: Double = MAX_DISTANCE
    ): Pair<Map<Int, MatchedPosition>, Double> {
        val matchesPerParent: MutableMap<Int, MatchedPosition> = mutableMapOf()
        var minGlobalDistance = Double.MAX_VALUE
        candidates.forEachIndexed { _, parent ->
            val complexLeafs = segments[parent.segmentID] ?: return@forEachIndexed
            complexLeafs.forEach {
                val closest: Location = getNearestPointOnSegment(location, it)
                val distance: Double = closest.distanceTo(location).toDouble()
                if (minGlobalDistance > distance) minGlobalDistance = distance
                if (distance > maxDistance) {
                    return@forEach
                }

                val score = calculateDistanceScore(distance, maxDistance)
                // The default of -1.0 makes the first in-range segment always stored, since
                // distance scores within maxDistance are never negative.
                if ((matchesPerParent[it.parentSegmentId]?.probability ?: -1.0) < score) {
                    matchesPerParent[it.parentSegmentId] = MatchedPosition(closest, it, score)
                }
            }
        }
        return Pair(matchesPerParent, minGlobalDistance)
    }

    /**
     * Returns on the first segment closer than maxDistance, so the distance returned then is the
     * minimum over the segments scanned so far, not necessarily over the whole road. An
     * unregistered road gives (false, Double.MAX_VALUE).
     */
    fun isPointNearComplexRoad(location: Location, complexRoadSegment: ComplexRoadSegment, maxDistance: Double = MAX_DISTANCE): Pair<Boolean, Double> {
        val complexLeafs = segments[complexRoadSegment.segmentID] ?: return Pair(false, Double.MAX_VALUE)
        var minGlobalDistance = Double.MAX_VALUE
        complexLeafs.forEach {
            val closest: Location = getNearestPointOnSegment(location, it)
            val distance: Double = closest.distanceTo(location).toDouble()

            if (minGlobalDistance > distance) minGlobalDistance = distance
            if (distance < maxDistance) {
                return Pair(true, minGlobalDistance)
            }
        }

        return Pair(false, minGlobalDistance)
    }

    /**
     * Get the nearest point on road segment.
     * @param[location] - current location.
     * @param[roadSegment] - road segment to check.
     * @returns [Location] - nearest point of [roadSegment] to [location].
     */
    private fun getNearestPointOnSegment(location: Location, roadSegment: Segment): Location {
        // Longitude is x and latitude is y in a flat plane of degrees; zero deltas become 1e-9 so
        // the slope division stays finite for vertical and horizontal segments.
        val conditionCheckEquality = roadSegment.end.longitude == roadSegment.start.longitude
        val abscissaDifference =
            if (conditionCheckEquality) 1e-9 else roadSegment.end.longitude - roadSegment.start.longitude
        val ordinateDifference =
            if (roadSegment.end.latitude == roadSegment.start.latitude) 1e-9 else roadSegment.end.latitude - roadSegment.start.latitude
        val slope = ordinateDifference / abscissaDifference
        // projection of the location onto the line through the segment ends
        val abscissaSquare = abscissaDifference * abscissaDifference
        val ordinateSquare = ordinateDifference * ordinateDifference
        val crossTerm = (roadSegment.start.latitude - location.latitude) * abscissaDifference * ordinateDifference
        val squaredLength = ordinateSquare + abscissaSquare
        // Projection example: start (0, 0), end (2, 2) as (lat, lon) and location (2, 0) give dx =
        // dy = 2, squaredLength = 8 and crossTerm = -8. That yields longitude 8/8 = 1 and latitude
        // 1/8 * 8 = 1, i.e. (1, 1).
        val latitude =
            slope / squaredLength * (abscissaSquare * (location.longitude - roadSegment.start.longitude) - crossTerm) + roadSegment.start.latitude
        val longitude =
            (location.longitude * abscissaSquare + roadSegment.start.longitude * ordinateSquare - crossTerm) / squaredLength
        val point = com.fenvovel.osv.utils.Location(latitude, longitude)

        val distanceBetweenPoints = roadSegment.start.distanceTo(roadSegment.end)
        val pointRIA = roadSegment.start.distanceTo(point)
        val pointRIB = roadSegment.end.distanceTo(point)
        // A projection beyond one end lies farther from the opposite end than the segment is long,
        // so it is clamped to the nearer end; a point on the segment is returned as is.
        if (pointRIA > distanceBetweenPoints && pointRIA >= pointRIB) {
            return roadSegment.end
        } else if (pointRIB > distanceBetweenPoints && pointRIB > pointRIA) {
            return roadSegment.start
        }

        return point
    }

    /**
     * Replaces any earlier segments for the same road id and keys both maps by the complex road's
     * segmentID.
     */
    fun addSegments(segments: List<Segment>, complexRoadSegment: ComplexRoadSegment) {
        this.segments[complexRoadSegment.segmentID] = segments
        this.complexRoadMap[complexRoadSegment.segmentID] = complexRoadSegment
    }

    /**
     * Matching history is left as it is; only a location that matches nothing empties it.
     */
    fun clearSegments() {
        this.segments.clear()
        this.complexRoadMap.clear()
    }

    /**
     * Linear from 0.7 at distance 0 down to 0 at maxDistance, so 25 m out of 100 gives 0.525.
     * Distances past maxDistance would go negative, so both scoring callers filter them out first.
     */
    private fun calculateDistanceScore(distanceToMatchedPoint: Double, maxDistance: Double): Double {
        return DISTANCE_WEIGHT * ((maxDistance - distanceToMatchedPoint) / maxDistance)
    }
}
