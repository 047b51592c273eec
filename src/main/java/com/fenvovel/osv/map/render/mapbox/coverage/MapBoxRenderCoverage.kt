/*
 * Keeps three sets of lines for a task's map (planned roads, covered parts and unmatched recorded
 * parts) and mirrors them into three GeoJSON sources, each drawn by its own line layer. render
 * creates the sources and layers once per style. init replaces all three sets, addCovered and
 * addUnmatched append to theirs, and clear empties them; each of these then rewrites every source
 * through refresh. Lines set before render stay in memory but are not shown until the next refresh
 * after it, because refresh skips sources the style does not have yet.
 */
package com.fenvovel.osv.map.render.mapbox.coverage

import android.content.Context
import android.location.Location
import androidx.core.content.ContextCompat
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.pridatro.mapsdk.maps.GrabMap
import com.pridatro.mapsdk.style.layers.LineLayer
import com.pridatro.mapsdk.style.layers.PropertyFactory
import com.pridatro.mapsdk.style.sources.GeoJsonSource
import com.fenvovel.osv.R
import com.fenvovel.osv.map.render.mapbox.MapBoxRenderBase

/**
 * Renders the road coverage of a task: the roads planned for collection, the parts already
 * covered (matched to those roads) and the recorded parts that matched no planned road. Covered
 * and unmatched lines are kept here, so that updates during a recording add to them.
 */
class MapBoxRenderCoverage(context: Context, map: GrabMap) : MapBoxRenderBase(context, map) {

    /**
     * Replaced as a whole by init; apart from that, only clear empties it.
     */
    private var plannedLines: List<List<Point>> = emptyList()

    /**
     * Grows with each addCovered during a recording and is reset only by init and clear.
     */
    private val coveredLines = ArrayList<List<Point>>()

    private val unmatchedLines = ArrayList<List<Point>>()

    /**
     * The planned source stands for all three: if it exists, the sources and layers were already
     * added to this style and adding them again is skipped.
     */
    override fun render() {
        map.getStyle { style ->
            if (style.getSource(ID_SOURCE_PLANNED) != null) {
                return@getStyle
            }
            style.addSource(GeoJsonSource(ID_SOURCE_PLANNED, FeatureCollection.fromFeatures(ArrayList<Feature>())))
            style.addSource(GeoJsonSource(ID_SOURCE_COVERED, FeatureCollection.fromFeatures(ArrayList<Feature>())))
            style.addSource(GeoJsonSource(ID_SOURCE_UNMATCHED, FeatureCollection.fromFeatures(ArrayList<Feature>())))
            // Layers added later are drawn above earlier ones, so covered lines lie over unmatched
            // and planned ones.
            style.addLayer(lineLayer(ID_LAYER_PLANNED, ID_SOURCE_PLANNED, R.color.color_coverage_planned))
            style.addLayer(lineLayer(ID_LAYER_UNMATCHED, ID_SOURCE_UNMATCHED, R.color.color_coverage_unmatched))
            style.addLayer(lineLayer(ID_LAYER_COVERED, ID_SOURCE_COVERED, R.color.color_coverage_covered))
        }
    }

    /**
     * Replaces all the coverage lines.
     *
     * @param roadCoverage the planned roads as (longitude, latitude) lines
     * @param covered the covered parts
     * @param unmatched the recorded parts matching no planned road
     */
    fun init(roadCoverage: List<List<List<Double>>>, covered: List<List<Location>>, unmatched: List<List<Location>>) {
        // Each entry is a (longitude, latitude) pair; entries with fewer than two numbers are
        // dropped, so [[13.4, 52.5], [13.5]] yields one point, and that one-point line is then
        // left out by toFeatures.
        plannedLines = roadCoverage.map { line -> line.filter { it.size >= 2 }.map { Point.fromLngLat(it[0], it[1]) } }
        coveredLines.clear()
        coveredLines.addAll(covered.map { toPoints(it) })
        unmatchedLines.clear()
        unmatchedLines.addAll(unmatched.map { toPoints(it) })
        refresh()
    }

    fun addCovered(lines: List<List<Location>>) {
        coveredLines.addAll(lines.map { toPoints(it) })
        refresh()
    }

    fun addUnmatched(line: List<Location>) {
        unmatchedLines.add(toPoints(line))
        refresh()
    }

    override fun clear() {
        plannedLines = emptyList()
        coveredLines.clear()
        unmatchedLines.clear()
        refresh()
    }

    /**
     * Every call rewrites all three sources from the full lists, so its cost grows with the lines
     * gathered so far.
     */
    private fun refresh() {
        map.getStyle { style ->
            (style.getSource(ID_SOURCE_PLANNED) as GeoJsonSource?)?.setGeoJson(toFeatures(plannedLines))
            (style.getSource(ID_SOURCE_COVERED) as GeoJsonSource?)?.setGeoJson(toFeatures(coveredLines))
            (style.getSource(ID_SOURCE_UNMATCHED) as GeoJsonSource?)?.setGeoJson(toFeatures(unmatchedLines))
        }
    }

    private fun lineLayer(layerId: String, sourceId: String, colorId: Int): LineLayer {
        return LineLayer(layerId, sourceId).withProperties(
            PropertyFactory.lineCap("round"),
            PropertyFactory.lineJoin("round"),
            PropertyFactory.lineWidth(LINE_WIDTH),
            PropertyFactory.lineColor(ContextCompat.getColor(context, colorId))
        )
    }

    /**
     * GeoJSON points take longitude first, the reverse of the latitude and longitude order in
     * which Location is usually read.
     */
    private fun toPoints(line: List<Location>): List<Point> = line.map { Point.fromLngLat(it.longitude, it.latitude) }

    /**
     * A line needs two points; shorter ones are not drawn.
     */
    private fun toFeatures(lines: List<List<Point>>): FeatureCollection {
        return FeatureCollection.fromFeatures(lines.filter { it.size >= 2 }.map { Feature.fromGeometry(LineString.fromLngLats(it)) })
    }

    private companion object {
        const val ID_SOURCE_PLANNED = "kv-source-coverage-planned"
        const val ID_SOURCE_COVERED = "kv-source-coverage-covered"
        const val ID_SOURCE_UNMATCHED = "kv-source-coverage-unmatched"
        const val ID_LAYER_PLANNED = "kv-layer-coverage-planned"
        const val ID_LAYER_COVERED = "kv-layer-coverage-covered"
        const val ID_LAYER_UNMATCHED = "kv-layer-coverage-unmatched"
        const val LINE_WIDTH = 4F
    }
}
