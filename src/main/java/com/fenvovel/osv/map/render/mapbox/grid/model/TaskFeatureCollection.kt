package com.fenvovel.osv.map.render.mapbox.grid.model

import com.mapbox.geojson.FeatureCollection

/**
 * Data class wrapper for task's drawable.
 * @param gridData geojson that represents cell
 * @param labelData geojson that represents label for tasks
 */
data class TaskFeatureCollection(
    val gridData: FeatureCollection = FeatureCollection.fromFeatures(arrayListOf()),
    val labelData: FeatureCollection = FeatureCollection.fromFeatures(arrayListOf())
)
