/*
 * Holds a list of POI items with a UUID that may be null.
 */
package com.pridatro.karta.poi.model

data class NearByPoiResult(val uuid: String?, val list: List<PoiItem>)
