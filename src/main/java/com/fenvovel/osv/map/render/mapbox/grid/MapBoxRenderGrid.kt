/*
 * Turns task grids into GeoJSON features and draws them in two parallel sets of layers, one for
 * the user's own grids and one for the others. For each set, render adds a polygon source, read by
 * a fill and an outline layer, and a point source read by a text layer. update rebuilds both sets'
 * features through toFeatureCollection and swaps them into those sources, and clear removes every
 * layer and source. A cell's fill and outline colour comes from the status number stored on its
 * feature, except in the other set, which has a single colour.
 */
package com.fenvovel.osv.map.render.mapbox.grid

import android.content.Context
import androidx.core.content.ContextCompat
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.pridatro.mapsdk.maps.GrabMap
import com.pridatro.mapsdk.style.expressions.Expression
import com.pridatro.mapsdk.style.layers.FillLayer
import com.pridatro.mapsdk.style.layers.LineLayer
import com.pridatro.mapsdk.style.layers.PropertyFactory
import com.pridatro.mapsdk.style.layers.SymbolLayer
import com.pridatro.mapsdk.style.sources.GeoJsonSource
import com.fenvovel.osv.R
import com.fenvovel.osv.map.render.mapbox.MapBoxRenderBase
import com.fenvovel.osv.map.render.mapbox.grid.model.MapGridConstants
import com.fenvovel.osv.map.render.mapbox.grid.model.TaskFeatureCollection
import com.fenvovel.osv.map.render.model.TaskParcelizeData
import com.fenvovel.osv.tasks.model.GridStatus

/**
 * Renders task grids as cells: a fill coloured by the grid status, an outline, and a label with
 * the task payment in the middle of each cell. The user's own grids and the other grids are kept
 * in two sets of layers, named with the [SUFFIX_ASSIGNED] and [SUFFIX_OTHER] suffixes.
 *
 * @param labelProvider gives the label text shown on a grid
 */
class MapBoxRenderGrid(
    context: Context,
    map: GrabMap,
    private val labelProvider: (TaskParcelizeData) -> String
) : MapBoxRenderBase(context, map) {

    /**
     * Sources start empty; [update] fills them.
     */
    override fun render() {
        // The other set is added first, so the assigned set's layers are drawn above it where
        // cells overlap.
        map.getStyle { style ->
            for (suffix in listOf(SUFFIX_OTHER, SUFFIX_ASSIGNED)) {
                val gridSourceId = MapGridConstants.BASE + MapGridConstants.SOURCE_GEO_JSON_GRID + suffix
                val labelSourceId = MapGridConstants.BASE + MapGridConstants.SOURCE_GEO_JSON_LABEL + suffix
                // An existing grid source means this set was already added to the style; its label
                // source and three layers are then skipped too.
                if (style.getSource(gridSourceId) != null) {
                    continue
                }
                style.addSource(GeoJsonSource(gridSourceId, FeatureCollection.fromFeatures(ArrayList<Feature>())))
                style.addSource(GeoJsonSource(labelSourceId, FeatureCollection.fromFeatures(ArrayList<Feature>())))
                // Fill and outline both read the grid source, while the label layer reads the
                // separate point source, so each label is placed at the single point made for it
                // in toFeatureCollection.
                style.addLayer(
                    FillLayer(MapGridConstants.BASE + MapGridConstants.LAYER_BACKGROUND + suffix, gridSourceId).withProperties(
                        PropertyFactory.fillColor(getStatusColorExpression(suffix)),
                        PropertyFactory.fillOpacity(FILL_OPACITY)
                    )
                )
                style.addLayer(
                    LineLayer(MapGridConstants.BASE + MapGridConstants.LAYER_OUTLINE + suffix, gridSourceId).withProperties(
                        PropertyFactory.lineColor(getStatusColorExpression(suffix)),
                        PropertyFactory.lineWidth(OUTLINE_WIDTH)
                    )
                )
                // The text shown is the feature's label property, set from labelProvider when the
                // features are built.
                style.addLayer(
                    SymbolLayer(MapGridConstants.BASE + MapGridConstants.LAYER_ICON_LABEL + suffix, labelSourceId).withProperties(
                        PropertyFactory.textField(Expression.get(KEY_LABEL)),
                        PropertyFactory.iconAllowOverlap(true)
                    )
                )
            }
        }
    }

    /**
     * Replaces the drawn grids with the given ones.
     */
    fun update(assignedTasks: List<TaskParcelizeData>, otherTasks: List<TaskParcelizeData>) {
        // Both sets are rewritten on each call, so an empty otherTasks list, the default in
        // MapRender.updateTasks, removes every other grid from the map.
        map.getStyle { style ->
            for ((suffix, tasks) in listOf(SUFFIX_ASSIGNED to assignedTasks, SUFFIX_OTHER to otherTasks)) {
                val collection = toFeatureCollection(tasks)
                (style.getSource(MapGridConstants.BASE + MapGridConstants.SOURCE_GEO_JSON_GRID + suffix) as GeoJsonSource?)
                    ?.setGeoJson(collection.gridData)
                (style.getSource(MapGridConstants.BASE + MapGridConstants.SOURCE_GEO_JSON_LABEL + suffix) as GeoJsonSource?)
                    ?.setGeoJson(collection.labelData)
            }
        }
    }

    /**
     * Builds one polygon feature per grid and one label point in the middle of its bounds; grids
     * without a polygon get a label only.
     */
    fun toFeatureCollection(tasks: List<TaskParcelizeData>): TaskFeatureCollection {
        val grids = ArrayList<Feature>()
        val labels = ArrayList<Feature>()
        for (task in tasks) {
            // Each ring keeps only entries with at least two numbers, read as (longitude,
            // latitude), and rings left empty are dropped; GeoJSON takes the first ring as the
            // outline and any further ones as holes.
            val rings = task.coordinates.map { ring ->
                ring.filter { it.size >= 2 }.map { Point.fromLngLat(it[0], it[1]) }
            }.filter { it.isNotEmpty() }
            if (rings.isNotEmpty()) {
                grids.add(Feature.fromGeometry(Polygon.fromLngLats(rings)).apply {
                    addStringProperty(KEY_ID, task.id)
                    // The colour expression matches on this number.
                    addNumberProperty(KEY_STATUS, task.status)
                })
            }
            // The label goes at the middle of the task bounds, not of the polygon: with ne (lat
            // 10, lon 20) and sw (lat 8, lon 16) it is at lon 18, lat 9.
            labels.add(Feature.fromGeometry(Point.fromLngLat((task.neLon + task.swLon) / 2, (task.neLat + task.swLat) / 2)).apply {
                addStringProperty(KEY_ID, task.id)
                addStringProperty(KEY_LABEL, labelProvider(task))
            })
        }
        return TaskFeatureCollection(FeatureCollection.fromFeatures(grids), FeatureCollection.fromFeatures(labels))
    }

    override fun clear() {
        map.getStyle { style ->
            for (suffix in listOf(SUFFIX_OTHER, SUFFIX_ASSIGNED)) {
                // Removed in the reverse of the order render added them: the three layers first,
                // then the two sources they read.
                style.removeLayer(MapGridConstants.BASE + MapGridConstants.LAYER_ICON_LABEL + suffix)
                style.removeLayer(MapGridConstants.BASE + MapGridConstants.LAYER_OUTLINE + suffix)
                style.removeLayer(MapGridConstants.BASE + MapGridConstants.LAYER_BACKGROUND + suffix)
                style.removeSource(MapGridConstants.BASE + MapGridConstants.SOURCE_GEO_JSON_LABEL + suffix)
                style.removeSource(MapGridConstants.BASE + MapGridConstants.SOURCE_GEO_JSON_GRID + suffix)
            }
        }
    }

    /**
     * Other users' grids are all drawn in one colour; the user's own grids by status.
     */
    private fun getStatusColorExpression(suffix: String): Expression {
        // Other grids carry a status too, but it is not used for their colour.
        if (suffix == SUFFIX_OTHER) {
            return Expression.color(ContextCompat.getColor(context, R.color.color_grid_other))
        }
        // A status not listed, and a feature without one, falls back to the to-do colour;
        // RECORDING_DONE and MAP_OPS_QC share the in-review colour, and ACCEPTED and PAID share
        // the done colour.
        return Expression.match(
            Expression.get(KEY_STATUS),
            Expression.color(ContextCompat.getColor(context, R.color.color_grid_to_do)),
            Expression.stop(GridStatus.RECORDING.status, Expression.color(ContextCompat.getColor(context, R.color.color_grid_recording))),
            Expression.stop(GridStatus.RECORDING_DONE.status, Expression.color(ContextCompat.getColor(context, R.color.color_grid_in_review))),
            Expression.stop(GridStatus.MAP_OPS_QC.status, Expression.color(ContextCompat.getColor(context, R.color.color_grid_in_review))),
            Expression.stop(GridStatus.ACCEPTED.status, Expression.color(ContextCompat.getColor(context, R.color.color_grid_done))),
            Expression.stop(GridStatus.PAID.status, Expression.color(ContextCompat.getColor(context, R.color.color_grid_done))),
            Expression.stop(GridStatus.REJECTED.status, Expression.color(ContextCompat.getColor(context, R.color.color_grid_rejected)))
        )
    }

    companion object {
        const val SUFFIX_ASSIGNED = "assigned"
        const val SUFFIX_OTHER = "other"
        private const val KEY_ID = "id"
        private const val KEY_STATUS = "status"
        private const val KEY_LABEL = "label"
        /**
         * Fills are 30% opaque, so the map under a cell stays visible.
         */
        private const val FILL_OPACITY = 0.3F
        private const val OUTLINE_WIDTH = 2F
    }
}
