/*
 * Holds a street name with an optional city id, which defaults to null.
 */
package com.pridatro.karta.poi.model

data class ReverseGeoItem(
    val streetName: String,
    val cityId: Int? = null
)
