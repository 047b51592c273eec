/*
 * Draws incident roads, selected and connected roads as colored lines, and places icon markers,
 * using two GeoJSON sources that each back one layer. render() must run first because it adds the
 * sources, layers and icon images. The update methods then look those sources up by id and replace
 * their whole feature collection, and they do nothing if a source is absent. Each feature's
 * "color" and "icon" string properties drive the layer expressions, so the updaters and render()
 * must agree on those keys and values. clear() removes the layers and sources but leaves the
 * registered images in the style.
 */
package com.fenvovel.osv.map.render.mapbox

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.pridatro.mapsdk.maps.GrabMap
import com.pridatro.mapsdk.style.expressions.Expression
import com.pridatro.mapsdk.style.layers.LineLayer
import com.pridatro.mapsdk.style.layers.PropertyFactory
import com.pridatro.mapsdk.style.layers.SymbolLayer
import com.pridatro.mapsdk.style.sources.GeoJsonSource
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.fenvovel.osv.R
import com.fenvovel.osv.recorder.score.ComplexRoadSegment
import com.fenvovel.osv.report.model.ClosedRoad
import com.fenvovel.osv.report.model.ClosedRoadDeprecated
import com.fenvovel.osv.tasks.utils.getPointListWithEndPointsFromComplexRoads
import com.fenvovel.osv.tasks.utils.getPointListWithEndPointsFromDoubleList

/**
 * Render class used for incidents and selected roads
 * @param context context
 * @param map map box map
 */
class MapBoxRenderGapJustification(context: Context, map: GrabMap) : MapBoxRenderBase(context, map) {

    /**
     * Both sources start as empty collections, so the layers exist before any data is pushed into
     * them by the update methods.
     */
    override fun render() {
        map.getStyle {
            it.addSource(GeoJsonSource(ID_SOURCE_INCIDENTS, FeatureCollection.fromFeatures(ArrayList<Feature>())))
            // The match reads each feature's "color" property: "road-incident" gives the notice
            // color, and "connectivity-roads" gives the secondary color. Any other or missing
            // value falls back to the default argument, which is also the secondary color.
            it.addLayer(
                LineLayer(ID_LAYER_INCIDENT, ID_SOURCE_INCIDENTS).withProperties(
                    PropertyFactory.lineCap("square"),
                    PropertyFactory.lineJoin("miter"),
                    PropertyFactory.lineWidth(LINE_WIDTH),
                    PropertyFactory.lineColor(
                        Expression.match(
                            Expression.get(COLOR_KEY),
                            Expression.color(ContextCompat.getColor(context, R.color.color_symbols_secondary)),
                            Expression.stop(ROAD_INCIDENT, Expression.color(ContextCompat.getColor(context, R.color.color_symbols_notice))),
                            Expression.stop(CONNECTIVITY_ROADS, Expression.color(ContextCompat.getColor(context, R.color.color_symbols_secondary)))
                        )
                    )
                )
            )
            // The image names "incident" and "selection" are the values the updaters write under
            // the "icon" key, which iconImage resolves per feature. The !! throws if a drawable
            // cannot be loaded.
            it.addImage(INCIDENT, ResourcesCompat.getDrawable(context.resources, R.drawable.ic_incident, null)!!)
            it.addImage(SELECTION, ResourcesCompat.getDrawable(context.resources, R.drawable.ic_stop, null)!!)
            it.addSource(GeoJsonSource(ID_SOURCE_SYMBOL, FeatureCollection.fromFeatures(ArrayList<Feature>())))
            // Allowing overlap keeps markers drawn when they collide, instead of letting the map
            // hide some of them.
            it.addLayer(
                SymbolLayer(ID_LAYER_SYMBOL, ID_SOURCE_SYMBOL).withProperties(
                    PropertyFactory.iconImage(Expression.get(ICON_KEY)),
                    PropertyFactory.iconAllowOverlap(true)
                )
            )
        }
    }

    /**
     * Method used for updating the closed road lines
     *
     * @param gapJustification list of the closed roads
     */
    fun update(gapJustification: List<ClosedRoad>) {
        // The whole incident source is overwritten, so any selection lines set by updateSelection
        // are replaced as well.
        map.getStyle {
            (it.getSource(ID_SOURCE_INCIDENTS) as GeoJsonSource?)?.let { incidents ->
                val features: MutableList<Feature> = ArrayList()
                for (gapJustificationClosedRoad in gapJustification) {
                    // Roads with null coordinates are skipped, and so are roads whose helper
                    // result is null. Only the first element of the helper's pair is used to build
                    // the line geometry.
                    gapJustificationClosedRoad.roadCoordinates?.let { coordinates ->
                        val pointList = getPointListWithEndPointsFromDoubleList(coordinates)
                        if (pointList != null) {
                            val feature = Feature.fromGeometry(MultiLineString.fromLngLats(pointList.first))
                            feature.addStringProperty(COLOR_KEY, ROAD_INCIDENT)
                            features.add(feature)
                        }
                    }
                }
                // An empty input list produces an empty collection, which clears all lines from
                // the layer.
                val incidentFeatureCollections = FeatureCollection.fromFeatures(features)
                incidents.setGeoJson(incidentFeatureCollections)
            }
        }
    }

    /**
     * Method used for updating the selected markers(incidents/overlay markers)
     *
     * @param gapJustification list of the markers
     */
    @Deprecated("Deprecated, use update(gapJustification: List<ClosedRoad>) instead")
    fun updateDeprecated(gapJustification: List<ClosedRoadDeprecated>) {
        // Each entry's coordinates are read as index 0 for longitude and index 1 for latitude, so
        // every entry needs at least two values. All existing markers in the symbol source are
        // replaced.
        map.getStyle {
            (it.getSource(ID_SOURCE_SYMBOL) as GeoJsonSource?)?.let { symbol ->
                val incidentFeatureCollections = FeatureCollection.fromFeatures(
                    gapJustification.map { detail: ClosedRoadDeprecated ->
                        val feature = Feature.fromGeometry(Point.fromLngLat(detail.coordinates[0].toDouble(), detail.coordinates[1].toDouble()))
                        feature.addStringProperty(ICON_KEY, INCIDENT)
                        feature
                    }
                )
                symbol.setGeoJson(incidentFeatureCollections)
            }
        }
    }

    /**
     * Method used for updating the selected roads and
     * markers(incidents/overlay markers)
     *
     * @param selectedRoads list of selected complex roads
     * @param connectedRoads list of connected complex roads for the selected roads
     */
    fun updateSelection(selectedRoads: List<ComplexRoadSegment>, connectedRoads: List<ComplexRoadSegment>) {
        // Selected and connected roads become exactly two features in the incident source. The
        // selected feature uses the "road-incident" tag, so it is drawn in the same color as
        // incidents. Both helper results must be non-null, because the !! operators throw
        // otherwise.
        map.getStyle {
            val selectedPointList = getPointListWithEndPointsFromComplexRoads(selectedRoads)
            val connectedPointList = getPointListWithEndPointsFromComplexRoads(connectedRoads)
            (it.getSource(ID_SOURCE_INCIDENTS) as GeoJsonSource?)?.let { incidents ->
                val selectedFeature = Feature.fromGeometry(MultiLineString.fromLngLats(selectedPointList!!.first))
                selectedFeature.addStringProperty(COLOR_KEY, ROAD_INCIDENT)
                val connectedFeature = Feature.fromGeometry(MultiLineString.fromLngLats(connectedPointList!!.first))
                connectedFeature.addStringProperty(COLOR_KEY, CONNECTIVITY_ROADS)
                val incidentFeatureCollections = FeatureCollection.fromFeatures(mutableListOf(selectedFeature, connectedFeature))
                incidents.setGeoJson(incidentFeatureCollections)
            }
            (it.getSource(ID_SOURCE_SYMBOL) as GeoJsonSource?)?.let { symbol ->
                val incidentFeatureCollections = FeatureCollection.fromFeatures(
                    selectedPointList!!.second.map { point: Point? ->
                        val feature = Feature.fromGeometry(point)
                        // Markers come only from the second element of the selected roads' pair;
                        // connected roads get no markers. Each point gets the "selection" icon and
                        // replaces all earlier markers.
                        feature.addStringProperty(ICON_KEY, SELECTION)
                        feature
                    }
                )
                symbol.setGeoJson(incidentFeatureCollections)
            }
        }
    }

    /**
     * The symbol and incident layers and sources are removed from the style, and each layer goes
     * before its source.
     */
    override fun clear() {
        map.getStyle {
            it.removeLayer(ID_LAYER_SYMBOL)
            it.removeSource(ID_SOURCE_SYMBOL)
            it.removeLayer(ID_LAYER_INCIDENT)
            it.removeSource(ID_SOURCE_INCIDENTS)
        }
    }

    /**
     * The source and layer ids tie render(), the update methods and clear() to the same style
     * objects. The key and value strings tie the feature properties to the layer expressions.
     */
    private companion object {
        private const val INCIDENT = "incident"
        private const val ICON_KEY = "icon"
        private const val SELECTION = "selection"
        private const val COLOR_KEY = "color"
        private const val ROAD_INCIDENT = "road-incident"
        private const val CONNECTIVITY_ROADS = "connectivity-roads"
        private const val ID_SOURCE_SYMBOL = "kv-source-symbol"
        private const val ID_SOURCE_INCIDENTS = "kv-source-incident"
        private const val ID_LAYER_SYMBOL = "kv-layer-symbol"
        private const val ID_LAYER_INCIDENT = "kv-layer-incident"
        private const val LINE_WIDTH = 4F
    }
}
