/*
 * Holds GeoJSON text with its ETag; with no annotations, property names are the JSON keys.
 */
package com.pridatro.karta.poi.repo.network.model

data class HeatMapResponse(
    val etag: String,
    val geoJson: String
)
