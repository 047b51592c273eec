/*
 * Turns raw coordinate arrays into road segments held by a Matcher, matches positions onto those
 * roads, and tracks which stretch of each road has been driven. convertToRoadSegments must run
 * first: it fills the matcher's road map and the endpoint connectivity map that every other method
 * reads. Each matched position goes through matchPosition to computeCoverage, which grows or adds
 * a RoadCoverage and keeps coverageGeometry in step with roadCoverageList, one polyline per
 * coverage entry. The result comes back as a RenderingUpdate. Long-tap selection takes another
 * path: nearby roads come from the matcher's candidate search, and rejected taps are logged to
 * analytics.
 */
package com.fenvovel.osv.recorder.score

import android.location.Location
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenvovel.osv.utils.FormatUtils
import com.fenvovel.osv.utils.Location
import com.fenvovel.osv.utils.hashCodeFromCoord

/**
 * The main class for matching positions and computing road coverage.
 */
class RenderingMatcher {

    private companion object {
        @Deprecated("Log tag for recording.")
        const val TAG = "RenderingMatcher"

        /**
         * Default search radius for getNearestComplexRoad when the caller gives none.
         */
        @Deprecated("Max distance between a real segment and a gap segment to be relevant")
        const val MAX_DISTANCE_DEFAULT: Double = 25.0

        /**
         * Radius used to decide whether the current car position lies on the tapped road when no
         * roads are selected yet.
         */
        @Deprecated(message = "Max distance between real point to map tap in order to consider them the same.")
        const val DISTANCE_FOR_LOC_NEAR_POINT = 50.0
    }

    /**
     * Owns the road data; complexRoadMap, keyed by segmentID, is the lookup used throughout this
     * class.
     */
    private val matcher: Matcher = Matcher()

    /**
     * Runs parallel to roadCoverageList: entry i is the covered polyline of roadCoverageList[i],
     * and the code replaces the last entry rather than adding one when that coverage changes.
     * matchPosition locks on this list.
     */
    private val coverageGeometry: MutableList<List<Location>> = mutableListOf()

    /**
     * Ordered history of driven roads; the last entry is the road currently being driven. It is
     * returned by reference and is not cleared by forceClear.
     */
    private val roadCoverageList: MutableList<RoadCoverage> = mutableListOf()

    /**
     * Maps hashCodeFromCoord of a road endpoint to every road that starts or ends there, so roads
     * sharing an endpoint hash count as connected.
     */
    private val connectivityMap: MutableMap<Int, MutableList<ComplexRoadSegment>> = mutableMapOf()

    /**
     * Registers the road under both its first and last point. A road whose two ends hash alike is
     * added twice to one list, and calling this again for the same road adds it again. Empty
     * geometry throws on first().
     */
    private fun createConnectivity(complexRoadSegment: ComplexRoadSegment) {

        val startPoint = complexRoadSegment.geometry.first()

        val startPointHash = hashCodeFromCoord(startPoint)

        var roads = connectivityMap[startPointHash]

        if (roads == null) {
            roads = mutableListOf()
            connectivityMap[startPointHash] = roads
        }

        roads.add(complexRoadSegment)

        val endPoint = complexRoadSegment.geometry.last()

        val endPointHash = hashCodeFromCoord(endPoint)

        roads = connectivityMap[endPointHash]

        if (roads == null) {
            roads = mutableListOf()
            connectivityMap[endPointHash] = roads
        }

        roads.add(complexRoadSegment)
    }

    /**
     * Returns roads that share an endpoint hash with any given road or the current road, minus the
     * given roads themselves (compared by equals).
     */
    fun getConnectedRoads(
        complexRoadSegments: List<ComplexRoadSegment>,
        currentLocationRoadSegment: ComplexRoadSegment? = null
    ): List<ComplexRoadSegment> {

        val list = complexRoadSegments.toMutableList()

        if (currentLocationRoadSegment != null) {
            list.add(currentLocationRoadSegment)
        }

        val set = mutableSetOf<ComplexRoadSegment>()

        list.forEach { complexRoadSegment ->

            val firstRoadSegment = connectivityMap[hashCodeFromCoord(complexRoadSegment.geometry.first())]

            firstRoadSegment?.let {
                set.addAll(it)
            }

            val lastRoadSegment = connectivityMap[hashCodeFromCoord(complexRoadSegment.geometry.last())]

            lastRoadSegment?.let {
                set.addAll(it)
            }
        }

        //Remove current road if list is empty.
        if (complexRoadSegments.isEmpty() && currentLocationRoadSegment != null) {
            list.remove(currentLocationRoadSegment)
        }

        return set.filter {
            !list.contains(it)
        }
    }

    /**
     * Live view of the matcher's road map, keyed by road id.
     */
    val complexRoads: Map<Int, ComplexRoadSegment>
        get() = matcher.complexRoadMap

    /**
     * Adds the given segments in the Map to the given road.
     * @param list the segments in [List]
     * @param forceClear flag indicating if all previous matching data shall be removed
     */
    fun convertToRoadSegments(
        campaignId: Int,
        taskId: String,
        list: List<List<List<Double>>>,
        forceClear: Boolean = false
    ): List<ComplexRoadSegment> {

        // Clearing drops roads and connectivity only; coverage history and geometry stay, so later
        // lookups by old road ids may miss.
        if (forceClear) {
            matcher.clearSegments()
            connectivityMap.clear()
        }

        // Each element is one road given as point pairs, and it needs at least one point. The
        // second value of each pair is passed as the first Location argument.
        list.forEach { complexRoadArray ->

            val geometry: MutableList<Location> = mutableListOf()

            // The id hashes only the first and last points, so two roads with identical ends get
            // the same id.
            val complexRoadId = mutableListOf(
                complexRoadArray[0][1],
                complexRoadArray[0][0],
                complexRoadArray[complexRoadArray.lastIndex][1],
                complexRoadArray[complexRoadArray.lastIndex][0]
            ).hashCode()

            val segmentsList: MutableList<Segment> = mutableListOf()

            var totalDistance = 0.0

            // Builds lastIndex segments, segment i joining point i to point i+1. Example: 3 points
            // give segments 0 and 1 and a 3-point geometry; a 1-point road gives no segments and a
            // total distance of 0.
            for (index in 0 until complexRoadArray.lastIndex) {

                val segmentStart =
                    Location(complexRoadArray[index][1], complexRoadArray[index][0])

                geometry.add(segmentStart)

                val segmentEnd = Location(
                    complexRoadArray[index + 1][1],
                    complexRoadArray[index + 1][0]
                )

                val segment = Segment(
                    segmentStart,
                    segmentEnd,
                    complexRoadId,
                    index
                )

                segmentsList.add(segment)

                // Road length is the sum of the straight distances between consecutive points.
                totalDistance += segment.start.distanceTo(segment.end)
            }

            // The loop only adds segment starts, so the last point is appended here to give
            // geometry one entry per input point.
            geometry.add(
                Location(
                    complexRoadArray[complexRoadArray.lastIndex][1],
                    complexRoadArray[complexRoadArray.lastIndex][0]
                )
            )

            val complexRoadSegment = ComplexRoadSegment(
                geometry = geometry,
                segmentID = complexRoadId,
                campaignId = campaignId,
                totalDistance = totalDistance,
                0,
                taskId = taskId
            )

            matcher.addSegments(segmentsList, complexRoadSegment)

            createConnectivity(complexRoadSegment = complexRoadSegment)
        }

        // Returns every road the matcher holds, including those from earlier calls, not just the
        // ones converted here.
        return matcher.complexRoadMap.values.toList()
    }

    fun matchPosition(location: Location): RenderingUpdate? {
        // Only the last matching result is used; with no match, no coverage state changes.
        val matching = matcher.matchPosition(location)

        if (matching.isEmpty()) {
            return null
        }

        val matchedResult = matching.last()

        // Coverage is mutated under the coverageGeometry lock; currentRoadCoverage and
        // getCoveredRoadsAndGeometry read the same lists without it.
        val renderingUpdate = synchronized(coverageGeometry) {
            computeCoverage(matchedResult)
        }

        Log.d(TAG, "matchedPosition: $matchedResult")

        // Set after computeCoverage, so the RenderingUpdate built there never carries the location
        // itself.
        renderingUpdate.matchedLocation = matchedResult.location

        return renderingUpdate
    }

    /**
     * Gives null when nothing has been matched yet or when the last road id is no longer in the
     * matcher, for example after a forceClear.
     */
    fun currentRoadCoverage(): Pair<RoadCoverage, ComplexRoadSegment>? {
        val roadCoverage = roadCoverageList.lastOrNull()

        if (roadCoverage != null) {
            val complexRoadSegment = matcher.complexRoadMap[roadCoverage.roadId]
            if (complexRoadSegment != null) {
                return Pair(roadCoverage, complexRoadSegment)
            }
        }

        return null
    }

    /**
     * Hands out the internal list itself, so callers see and can alter live coverage state.
     */
    fun getCoveredRoadsAndGeometry(): MutableList<RoadCoverage> {
        return roadCoverageList
    }

    /**
     * @param matchedResult the latest matching result.
     * @return rendering update object.
     */
    private fun computeCoverage(matchedResult: Matching): RenderingUpdate {

        // The last coverage entry is the road the previous match was on; which branch runs depends
        // on whether the new match stays on it.
        val lastCoveredRoad = roadCoverageList.lastOrNull()

        var renderingUpdate: RenderingUpdate

        var lastCoveredRoadParam: RoadCoverage? = null

        var currentCoverageGeometryParam: List<Location>? = null

        var lastCoverageGeometryParam: MutableList<List<Location>>? = null

        var complexDataParam: ComplexRoadSegment? = null

        // Seeds the first coverage as an empty interval: matching segment 4 gives minIndex 5 and
        // maxIndex 4. calculateCoveredGeometry then yields just the match location twice, with no
        // vertices between.
        if (lastCoveredRoad == null) {

            roadCoverageList.add(
                RoadCoverage(
                    roadId = matchedResult.segment.parentSegmentId,
                    minIndex = matchedResult.segment.index + 1,
                    maxIndex = matchedResult.segment.index,
                    minLocation = matchedResult.location,
                    maxLocation = matchedResult.location,
                    length = 0.0
                )
            )

            // Placeholder polyline so coverageGeometry gains an entry alongside the new
            // RoadCoverage.
            coverageGeometry.add(mutableListOf(matchedResult.location))

            renderingUpdate = RenderingUpdate(
                geometry = null,
                temporaryGeometry = null,
                permanentCoverage = null,
                complexRoadSegment = null
            )

            // The first match sends nothing to draw: every field of the update is null.
            return renderingUpdate
        }

        // Still on the same road: lastCoveredRoad is widened in place, and only its polyline is
        // redrawn as temporaryGeometry.
        if (matchedResult.segment.parentSegmentId == lastCoveredRoad.roadId) {

            val updateRoadCoverageSuccess = updateRoadCoverage(
                lastRoadCoverage = lastCoveredRoad,
                matchedComplexRoadId = matchedResult.segment.parentSegmentId,
                matchedLocation = matchedResult.location,
                matchedIndex = matchedResult.segment.index
            )

            // When the match did not extend the interval, geometry stays as is and
            // temporaryGeometry stays null.
            if (updateRoadCoverageSuccess) {

                // keeping same number of elements in coveredGeometry as in roadCoverageList
                coverageGeometry.removeLast()

                val segment = matcher.complexRoadMap[matchedResult.segment.parentSegmentId]

                if (segment != null) {
                    val coveredGeometry = segment.calculateCoveredGeometry(lastCoveredRoad)

                    coverageGeometry.add(coveredGeometry)

                    currentCoverageGeometryParam = coveredGeometry
                }
            }

        } else {

            // A new road starts with the same empty interval as the first match.
            val newRoadCoverage = RoadCoverage(
                roadId = matchedResult.segment.parentSegmentId,
                minIndex = matchedResult.segment.index + 1,
                maxIndex = matchedResult.segment.index,
                minLocation = matchedResult.location,
                maxLocation = matchedResult.location,
                length = 0.0
            )

            val connection = matchedResult.roadConnection

            // With a known connection, the old road is stretched to the intersection point and the
            // new one starts from it, so the two drawn lines meet.
            if (connection != null) {

                // updating initial road coverage
                val updateRoadCoverageSuccess = updateRoadCoverage(
                    lastRoadCoverage = lastCoveredRoad,
                    matchedComplexRoadId = connection.previousRoadIndex.roadId,
                    matchedLocation = connection.intersectionPoint,
                    matchedIndex = connection.previousRoadIndex.index
                )

                if (updateRoadCoverageSuccess) {

                    // keeping same number of elements in coveredGeometry as in roadCoverageList
                    coverageGeometry.removeLast()

                    val segment = matcher.complexRoadMap[connection.previousRoadIndex.roadId]

                    if (segment != null) {
                        val coveredGeometry = segment.calculateCoveredGeometry(lastCoveredRoad)

                        coverageGeometry.add(coveredGeometry)
                    }
                }

                // Snapshot taken after the old road's final polyline is in place and before the
                // new road's is added: every finished road's geometry.
                lastCoverageGeometryParam = coverageGeometry.toMutableList()

                //updating new road coverage
                updateRoadCoverage(
                    lastRoadCoverage = newRoadCoverage,
                    matchedComplexRoadId = connection.currentRoadIndex.roadId,
                    matchedLocation = connection.intersectionPoint,
                    matchedIndex = connection.currentRoadIndex.index
                )

                val segment = matcher.complexRoadMap[connection.currentRoadIndex.roadId]

                if (segment != null) {
                    currentCoverageGeometryParam =
                        segment.calculateCoveredGeometry(newRoadCoverage)

                    // Appended so its position matches the RoadCoverage added to roadCoverageList
                    // below.
                    coverageGeometry.add(currentCoverageGeometryParam)
                }

            } else {

                // Without a connection, the finished roads are snapshotted as they are and the new
                // road gets a one-point placeholder.
                lastCoverageGeometryParam = coverageGeometry.toMutableList()

                coverageGeometry.add(mutableListOf(matchedResult.location))
            }

            roadCoverageList.add(newRoadCoverage)

            // Marks the previous road as finished so the update reports it as permanent coverage.
            lastCoveredRoadParam = lastCoveredRoad
        }

        // When switching roads, complexRoadSegment is the finished road's data; on the same-road
        // path complexDataParam is still null, so the field is null.
        renderingUpdate = RenderingUpdate(
            geometry = lastCoverageGeometryParam,
            temporaryGeometry = currentCoverageGeometryParam,
            permanentCoverage = lastCoveredRoadParam,
            complexRoadSegment = if (lastCoveredRoadParam != null) matcher.complexRoadMap[lastCoveredRoadParam.roadId] else complexDataParam
        )

        return renderingUpdate
    }

    /**
     * Updates the road coverage object indices and locations.
     */
    private fun updateRoadCoverage(
        lastRoadCoverage: RoadCoverage,
        matchedComplexRoadId: Int,
        matchedLocation: Location,
        matchedIndex: Int
    ): Boolean {

        // The road's geometry supplies the vertex positions; an unknown id leaves the coverage
        // unchanged and returns false.
        val segment = matcher.complexRoadMap[matchedComplexRoadId] ?: return false

        var status = false

        // Segment i lies between vertex i and i+1, and minLocation is a partial point just before
        // vertex minIndex. If the match is on that same segment, it only replaces minLocation when
        // it lies farther from vertex minIndex, which pushes coverage backwards.
        if (lastRoadCoverage.minIndex == matchedIndex + 1) {

            val oldLocationDistance =
                segment.geometry[matchedIndex + 1].distanceTo(lastRoadCoverage.minLocation)

            val currentLocationDistance =
                segment.geometry[matchedIndex + 1].distanceTo(matchedLocation)

            if (oldLocationDistance < currentLocationDistance) {
                lastRoadCoverage.minLocation = matchedLocation
                status = true
            }
        } else if (lastRoadCoverage.minIndex > matchedIndex + 1) {
            lastRoadCoverage.minIndex = matchedIndex + 1
            lastRoadCoverage.minLocation = matchedLocation
            status = true
        }

        // Same test on the upper side. Example: min 5, max 4 at P on segment 4; a match Q further
        // along segment 4 is farther from vertex 4, so maxLocation becomes Q. A later match R on
        // segment 6 sets max 6, and the drawn line becomes P, vertices 5 to 6, R.
        if (lastRoadCoverage.maxIndex == matchedIndex) {

            val oldLocationDistance =
                segment.geometry[matchedIndex].distanceTo(lastRoadCoverage.maxLocation)

            val currentLocationDistance =
                segment.geometry[matchedIndex].distanceTo(matchedLocation)

            if (oldLocationDistance < currentLocationDistance) {
                lastRoadCoverage.maxLocation = matchedLocation
                status = true
            }

        } else if (lastRoadCoverage.maxIndex < matchedIndex) {
            lastRoadCoverage.maxIndex = matchedIndex
            lastRoadCoverage.maxLocation = matchedLocation
            status = true
        }
        // True if either bound moved; callers redraw geometry only then.
        return status
    }

    fun getNearestComplexRoad(
        location: Location,
        candidates: List<ComplexRoadSegment> = matcher.complexRoadMap.values.toList(),
        maxDistance: Double = MAX_DISTANCE_DEFAULT
    ): Pair<ComplexRoadSegment?, Double> {

        // No candidates means no road, with Double.MAX_VALUE as the distance.
        if (candidates.isEmpty()) {
            return Pair(null, Double.MAX_VALUE)
        }

        val (segmentIdToCandidate, minDistance) = matcher.candidatePerRoad(
            location,
            candidates,
            maxDistance
        )

        if (segmentIdToCandidate.isEmpty()) {
            return Pair(null, minDistance)
        }

        // Among the per-road candidates, the one with the highest probability wins; minDistance is
        // passed through as candidatePerRoad reports it.
        val candidate = segmentIdToCandidate.maxBy { it.value.probability }.value

        return Pair(matcher.complexRoadMap[candidate.segment.parentSegmentId], minDistance)
    }

    /**
     * Find the nearest complex road.
     * @param location the point to use as query
     */
    private fun getNearestComplexRoadAndMatching(
        location: Location,
        candidates: List<ComplexRoadSegment> = matcher.complexRoadMap.values.toList(),
        firebaseRemoteConfig: FirebaseRemoteConfig
    ): Triple<ComplexRoadSegment, MatchedPosition, Double>? {

        // Same selection as getNearestComplexRoad, but the radius comes from the remote config
        // value "gapMinDistance" and the matched position is kept.
        if (candidates.isEmpty()) {
            return null
        }

        val (segmentIdToCandidate, minDistance) = matcher.candidatePerRoad(
            location,
            candidates,
            firebaseRemoteConfig.getDouble("gapMinDistance")
        )

        if (segmentIdToCandidate.isEmpty()) {
            return null
        }

        // The non-null assertion holds because the map was checked for emptiness just above.
        val candidate = segmentIdToCandidate.maxByOrNull { it.value.probability }!!.value

        // If the winning id is missing from the road map, the whole lookup yields null.
        val complexRoadSegment =
            matcher.complexRoadMap[candidate.segment.parentSegmentId] ?: return null

        return Triple(complexRoadSegment, candidate, minDistance)
    }

    /**
     * Determines if the map tap is near any road, in which case it returns it or no road found.
     * @param mapTap long tapped point.
     * @param selectedRoads already selected roads.
     * @param ccp current car position
     * @param firebaseAnalytics analytics object.
     * @param firebaseRemoteConfig remote service.
     * @return [Pair] that contains the candidate road and the matching point on that road.
     */
    fun getNearestComplexRoadByRadialDistance(
        mapTap: Location,
        selectedRoads: List<ComplexRoadSegment> = arrayListOf(),
        ccp: Location? = null,
        firebaseAnalytics: FirebaseAnalytics,
        firebaseRemoteConfig: FirebaseRemoteConfig
    ): Pair<ComplexRoadSegment, MatchedPosition>? {

        // Selected roads are compared by segmentID, not by object.
        val selectedRoadsSegmentIdList = selectedRoads.map { it.segmentID }
        // exclude the already selected roads from the candidates.
        val candidates: List<ComplexRoadSegment> = matcher.complexRoadMap.values.filter {
            !selectedRoadsSegmentIdList.contains(it.segmentID)
        }

        // Only the road and the matched position are taken from the Triple; the distance is
        // dropped.
        val (nearButNotOnComplexRoad, quality) = getNearestComplexRoadAndMatching(
            mapTap,
            candidates,
            firebaseRemoteConfig
        ) ?: return null

        // find if long tap point is near road that we are now recording
        // which basically means that there are no selected roads.
        if (ccp != null && selectedRoads.isEmpty()) {
            // With no selection yet, a tapped road is accepted only if the car position lies
            // within DISTANCE_FOR_LOC_NEAR_POINT of it; otherwise the tap is logged with that
            // distance.
            val (near, minDistanceBetweenCcpAndT) = matcher.isPointNearComplexRoad(
                ccp,
                nearButNotOnComplexRoad,
                DISTANCE_FOR_LOC_NEAR_POINT
            )

            return if (near) {
                Pair(nearButNotOnComplexRoad, quality)
            } else {
                logMapLogEvent(
                    minDistanceBetweenCcpAndT,
                    mapTap = mapTap,
                    firebaseAnalytics = firebaseAnalytics
                )
                null
            }
        }

        // no candidate roads are left besides the selected ones.
        if (candidates.isEmpty()) {
            return null
        }

        // verify that the candidate road is near a selected road, otherwise the event is logged and null returned.
        val nearButNotOnSelectedRoads: ComplexRoadSegment =
            getNearSelectedComplexRoad(
                nearButNotOnComplexRoad,
                selectedRoads,
                mapTap,
                firebaseAnalytics,
                firebaseRemoteConfig
            )
                ?: return null

        return Pair(nearButNotOnSelectedRoads, quality)
    }

    /**
     * Accepts the candidate if it touches any selected road within the "gapMinDistance" radius. It
     * checks both directions: candidate endpoints against selected roads, then each selected
     * road's endpoints against the candidate.
     */
    private fun getNearSelectedComplexRoad(
        nearButNotOnComplexRoad: ComplexRoadSegment?,
        selectedRoads: List<ComplexRoadSegment>,
        mapTap: Location,
        firebaseAnalytics: FirebaseAnalytics,
        firebaseRemoteConfig: FirebaseRemoteConfig
    ): ComplexRoadSegment? {

        if (nearButNotOnComplexRoad != null) {

            val minDistanceTapToBeLoggedInKm =
                firebaseRemoteConfig.getDouble("gapMinDistance")

            // Collects the distance of every failed check; the smallest one is logged if none
            // succeeds.
            val drawnSegments: MutableList<Double> = mutableListOf()
            // The endpoint searches run against this copy of the selected roads.
            val selected = selectedRoads.toList()

            val (road1, distance1) = getNearestComplexRoad(
                nearButNotOnComplexRoad.geometry.first(),
                selected,
                minDistanceTapToBeLoggedInKm
            )

            // a selected road is in range of this end of the candidate road, so the candidate is accepted.
            if (road1 != null) {
                return nearButNotOnComplexRoad
            } else {
                drawnSegments.add(distance1)
            }

            val (road2, distance2) = getNearestComplexRoad(
                nearButNotOnComplexRoad.geometry.last(),
                selected,
                minDistanceTapToBeLoggedInKm
            )

            // a selected road is in range of this end of the candidate road, so the candidate is accepted.
            if (road2 != null) {
                return nearButNotOnComplexRoad
            } else {
                drawnSegments.add(distance2)
            }

            // A one-road candidate list, so each selected road's endpoints are tested against the
            // candidate alone.
            val onSelectedComplexRoad = listOf(nearButNotOnComplexRoad)

            selectedRoads.forEach {

                val (tap, tapDistance) = getNearestComplexRoad(
                    it.geometry.first(),
                    onSelectedComplexRoad,
                    minDistanceTapToBeLoggedInKm
                )

                // the min distance of every check is kept for logging.
                if (tap != null) {
                    return nearButNotOnComplexRoad
                } else {
                    drawnSegments.add(tapDistance)
                }

                val (road, minDistance) = getNearestComplexRoad(
                    it.geometry.last(),
                    onSelectedComplexRoad,
                    minDistanceTapToBeLoggedInKm
                )

                if (road != null) {
                    return nearButNotOnComplexRoad
                } else {
                    drawnSegments.add(minDistance)
                }
            }

            // Reached only after both candidate endpoints failed, so at least two distances have
            // been collected.
            logMapLogEvent(
                drawnSegments.minOrNull(),
                mapTap = mapTap,
                firebaseAnalytics = firebaseAnalytics
            )
        }
        return null
    }

    private fun logMapLogEvent(
        minDistance: Double?,
        mapTap: Location,
        firebaseAnalytics: FirebaseAnalytics
    ) {
        // A null distance logs nothing. Otherwise the tap coordinates and the formatted distance
        // go out as a "gap_justification_long_press" event.
        minDistance?.let { value ->
            val bundle = Bundle()
            bundle.putString(
                "long_tap_loc",
                "${mapTap.latitude},${mapTap.longitude}"
            )
            bundle.putString(
                "long_tap_dist",
                FormatUtils.formatDoubleDecimal(value)
            )
            firebaseAnalytics.logEvent(
                "gap_justification_long_press",
                bundle
            )
        }
    }
}

/**
 * Generates / updates the geometry by collecting each [RoadCoverage] and respective [ComplexRoadSegment]
 */
internal fun ComplexRoadSegment.calculateCoveredGeometry(roadCoverage: RoadCoverage): List<Location> {
    // Builds the drawn line as minLocation, then vertices minIndex through maxIndex inclusive,
    // then maxLocation, so the result always has at least two points.
    val coveredGeometryInRoad = mutableListOf<Location>()

    coveredGeometryInRoad.add(roadCoverage.minLocation)
    // Indices are clamped into the geometry range, and any clamping is reported to Crashlytics. An
    // empty geometry gives an empty range, which coerceIn rejects with an exception.
    val safeMinIndex = roadCoverage.minIndex.coerceIn(geometry.indices)
    val safeMaxIndex = roadCoverage.maxIndex.coerceIn(geometry.indices)
    if (safeMinIndex != roadCoverage.minIndex || safeMaxIndex != roadCoverage.maxIndex) {
        FirebaseCrashlytics.getInstance().recordException(Exception("calculateCoveredGeometry, Min index or max index changed, original minIndex: ${roadCoverage.minIndex}, minIndex: ${safeMinIndex}, original maxIndex: ${roadCoverage.maxIndex}, maxIndex: $safeMaxIndex, geometry size: ${geometry.size}, taskId: ${taskId}, roadId: ${this.segmentID}"))
    }
    // The empty interval min = max + 1 gives an empty subList, so only the two end locations are
    // drawn.
    if (safeMinIndex <= safeMaxIndex + 1) {
        coveredGeometryInRoad.addAll(geometry.subList(safeMinIndex, safeMaxIndex + 1))
    } else {
        FirebaseCrashlytics.getInstance().recordException(Exception("calculateCoveredGeometry, Min index > max index, original minIndex: ${roadCoverage.minIndex}, minIndex: ${safeMinIndex}, original maxIndex: ${roadCoverage.maxIndex}, maxIndex: $safeMaxIndex, geometry size: ${geometry.size}, taskId: ${taskId}, roadId: ${this.segmentID}"))
        // With min beyond max + 1, the vertices between them are drawn in ascending order instead.
        // Example: min 7 and max 4 give vertices 5 and 6.
        coveredGeometryInRoad.addAll(geometry.subList(safeMaxIndex + 1, safeMinIndex))
    }
    coveredGeometryInRoad.add(roadCoverage.maxLocation)

    return coveredGeometryInRoad
}

/**
 * Rebuilds one polyline per coverage entry from the given road map. Entries whose road is missing
 * come back empty and are filtered out, so positions in the result can shift against the input
 * list.
 */
internal fun List<RoadCoverage>.generateCoveredGeometry(complexRoads: Map<Int, ComplexRoadSegment>): List<List<Location>> {
    return this.map {
        val complexRoad = complexRoads[it.roadId]
        complexRoad?.calculateCoveredGeometry(it) ?: emptyList()
    }.filter { it.isNotEmpty() }
}
