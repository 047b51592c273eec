/*
 * Parses scored GeoJSON polygons and sorts each into one of five colour bands. It draws each band
 * as its own GeoJSON source and fill layer on the current style. load adds features to layersMap
 * under the colour tag. show picks an opacity from the zoom level and returns a deferred action
 * that adds missing layers or restyles existing ones. clear removes the layers and sources. style
 * must be set before that action runs or clear is called. Repeated loads append to bands and never
 * replace them.
 */
package com.pridatro.karta.poi.component.map.impl.grab.layer.heatmap

import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.map.impl.grab.layer.heatmap.model.HeatMapColor
import com.pridatro.karta.poi.component.map.impl.grab.layer.heatmap.model.HeatMapLegend
import com.pridatro.karta.poi.component.map.impl.grab.layer.heatmap.model.HeatMapOpacity
import com.pridatro.mapsdk.maps.Style
import com.pridatro.mapsdk.style.layers.FillLayer
import com.pridatro.mapsdk.style.layers.PropertyFactory.fillColor
import com.pridatro.mapsdk.style.layers.PropertyFactory.fillOpacity
import com.pridatro.mapsdk.style.layers.PropertyFactory.fillOutlineColor
import com.pridatro.mapsdk.style.sources.GeoJsonSource
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Polygon
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.floor

internal class HeatMapLayerImpl(
    private val context: Context,
    private val logger: Logger
): HeatMapLayer {

    override var style: Style? = null
    /**
     * Starts at -1, so the first show reports a change whenever the band opacity differs from -1.
     */
    private var opacity = -1f

    @VisibleForTesting
    internal val layersMap = mutableMapOf<Int, HeatMapLegend>()

    override fun load(geoJson: String) {
        loadFeatures(geoJson)
    }

    override fun show(zoomLevel: Float): () -> Unit {
        //update new opacity
        val isUpdateRequired = refreshColors(zoomLevel)
        // Feature collections are built now, so features loaded after show returns are not drawn
        // by this action. Layers are looked up only when the action runs.
        val actionList = layersMap.map {
            val layerTag: Int = it.key
            val legend: HeatMapLegend = it.value
            val featureCollection: FeatureCollection = FeatureCollection.fromFeatures(legend.feature);
            {
                style?.run {
                    val currentStyle = getLayer("$FILL_LAYER_PREFIX$layerTag")
                    if (currentStyle != null) {
                        // An existing layer is restyled only when the opacity changed. Its source
                        // data is left as it was.
                        if (isUpdateRequired) {
                            refreshStyle(style = this,
                                layerTag = layerTag.toString(),
                                densityColor = legend.color,
                                opacity = legend.opacity)
                        }
                    } else {
                        addStyle(style = this,
                            collection = featureCollection,
                            layerTag = layerTag.toString(),
                            densityColor = legend.color,
                            opacity = legend.opacity)
                    }
                }
            }
        }
        return {
            actionList.forEach { it.invoke() }
        }
    }

    override fun clear() {
        style?.run {
            // Ids use the same prefix-plus-tag scheme as addStyle. layersMap is kept, so a later
            // show adds the layers again.
            layersMap.forEach {
                val layerTag: Int = it.key
                removeLayer("$FILL_LAYER_PREFIX$layerTag")
                removeSource("$HEAT_MAP_SOURCE_PREFIX$layerTag")
            }
        }
    }

    private fun loadFeatures(response: String?) {
        if (response.isNullOrBlank()) return
        try {
            val jsonObject = JSONObject(response)
            // Blank input, an empty object or a null features entry ends parsing without logging.
            if (jsonObject.length() == 0 || jsonObject.isNull(FEATURES)) return
            val features = jsonObject.getJSONArray(FEATURES)
            for (i in 0 until features.length()) {
                val feature = features.getJSONObject(i)

                if (feature.isNull(GEOMETRY)) continue
                val geometry = feature.getJSONObject(GEOMETRY)

                // Only geometry whose type is exactly Polygon is kept. A feature also needs a
                // properties object with a non-null score.
                if (geometry.isNull(TYPE) || geometry.getString(TYPE) != POLYGON) continue
                if (feature.isNull(GEOMETRY)
                    || feature.isNull(PROPERTIES)
                    || feature.getJSONObject(PROPERTIES).isNull(SCORE)
                ) continue

                val jsonPolygon = Polygon.fromJson(feature.getJSONObject(GEOMETRY).toString())
                val mFeature = Feature.fromGeometry(jsonPolygon)
                val score = feature.getJSONObject(PROPERTIES).getDouble(SCORE)

                save(mFeature, score)
            }
        } catch (jSONException: JSONException) {
            // An exception stops the loop, but features saved before the bad entry stay in
            // layersMap.
            logger.e(TAG, jSONException.message ?: "Heat Map JSON exception")
        }
    }

    private fun save(feature: Feature, score: Double) {
        // Bands come from the floor of the score. For example, 2.7 floors to 2 and gives COLOR_2,
        // and -0.5 floors to -1 and gives COLOR_0. Both 4.0 and -3.2 (floored to -4) fall to
        // COLOR_4.
        when ( floor(score).toInt() ) {
            0, -1 -> HeatMapColor.COLOR_0
            1 -> HeatMapColor.COLOR_1
            2 -> HeatMapColor.COLOR_2
            3 -> HeatMapColor.COLOR_3
            else -> HeatMapColor.COLOR_4
        }.also { add(it, feature) }
    }

    private fun add(color: HeatMapColor, feature: Feature) {
        val legend = layersMap[color.tag]
        if (legend != null)
            legend.feature.add(feature)
        else {
            // The colour resource is resolved once, for a band's first feature. The legend's
            // opacity is not set here, so it changes only on a later refreshColors that picks a
            // new value.
            layersMap[color.tag] = HeatMapLegend(
                color = getColor(context, color.color),
                feature = mutableListOf(feature))
        }
    }

    /**
     * Uses the first LEVEL_n whose level the zoom does not exceed; a zoom above LEVEL_4 gives
     * LEVEL_5. Returns true only when the resulting opacity differs from the previous call's.
     */
    private fun refreshColors(zoomLevel: Float): Boolean {
        val oldOpacity = opacity
        opacity = when {
            zoomLevel <= HeatMapOpacity.LEVEL_1.level -> HeatMapOpacity.LEVEL_1.opacityCode
            zoomLevel <= HeatMapOpacity.LEVEL_2.level -> HeatMapOpacity.LEVEL_2.opacityCode
            zoomLevel <= HeatMapOpacity.LEVEL_3.level -> HeatMapOpacity.LEVEL_3.opacityCode
            zoomLevel <= HeatMapOpacity.LEVEL_4.level -> HeatMapOpacity.LEVEL_4.opacityCode
            else -> HeatMapOpacity.LEVEL_5.opacityCode
        }
        if (opacity != oldOpacity) {
            HeatMapColor.values().forEach { colorObj ->
                layersMap[colorObj.tag]?.let { layer ->
                    layer.opacity = opacity
                }
            }
            return true
        }
        return false
    }

    @VisibleForTesting
    fun refreshStyle(style: Style, layerTag: String, densityColor: Int, opacity: Float) {
        style.getLayer("$FILL_LAYER_PREFIX$layerTag")?.let {
            it.setProperties(fillOpacity(opacity))
            it.setProperties(fillColor(densityColor))
            it.setProperties(fillOutlineColor(Color.TRANSPARENT))
        }
    }

    @VisibleForTesting
    fun addStyle(style: Style, collection: FeatureCollection, layerTag: String, densityColor: Int, opacity: Float) {
        // The source is added before the layer that refers to it by id.
        val sourceTitle = "$HEAT_MAP_SOURCE_PREFIX$layerTag"
        style.addSource(GeoJsonSource(sourceTitle, collection))
        val fillLayer = FillLayer("$FILL_LAYER_PREFIX$layerTag", sourceTitle)
            .withProperties(
                fillOpacity(opacity),
                fillColor(densityColor),
                fillOutlineColor(Color.TRANSPARENT)
            )
        style.addLayer(fillLayer)
    }

    @Suppress("DEPRECATION")
    private fun getColor(context: Context, id: Int) = when {
        // Context.getColor exists from API 23. Older versions use the deprecated Resources call.
        Build.VERSION.SDK_INT >= 23 -> context.getColor(id)
        else -> context.resources.getColor(id)
    }

    companion object {
        private const val TAG = "HeatMapLayerImpl"
        private const val FILL_LAYER_PREFIX = "fill-layer-"
        private const val HEAT_MAP_SOURCE_PREFIX = "heat-map-source-"

        private const val FEATURES = "features"
        private const val GEOMETRY = "geometry"
        private const val TYPE = "type"
        private const val POLYGON = "Polygon"
        private const val PROPERTIES = "properties"
        private const val SCORE = "score"
    }
}
