/*
 * Holds a list of places together with a uuid that may be null.
 */
package com.pridatro.karta.poi.model

data class SearchPoiResult(val uuid: String?, val list: List<PoiItem>)
