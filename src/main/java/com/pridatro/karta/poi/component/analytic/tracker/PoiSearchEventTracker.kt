/*
 * Declares the search screen's analytics events, mostly in pairs. Edit variants take keyword and
 * poiUUID, plus poiId for selection. Plain variants also take isSMP and suggestedName. The plain
 * name-send and default events take no poiUUID, and sendEditBack carries no data and has no plain
 * counterpart.
 */
package com.pridatro.karta.poi.component.analytic.tracker

interface PoiSearchEventTracker {
    fun sendEditSearchPoiSelect(poiId: String, keyword: String, poiUUID: String)
    fun sendSearchPoiSelect(
        poiId: String,
        isSMP: Boolean,
        suggestedName: String,
        keyword: String,
        poiUUID: String
    )

    fun sendEditSearchNameAdd(keyword: String, poiUUID: String)
    fun sendSearchNameAdd(
        isSMP: Boolean,
        suggestedName: String,
        keyword: String,
        poiUUID: String
    )

    fun sendEditSearchNameSend(keyword: String, poiUUID: String)
    fun sendSearchNameSend(isSMP: Boolean, suggestedName: String, keyword: String)

    fun sendEditSearchNameResponse(keyword: String, poiUUID: String)
    fun sendSearchNameResponse(isSMP: Boolean, suggestedName: String, keyword: String, poiUUID: String)

    fun sendEditDefault(keyword: String, poiUUID: String)
    fun sendDefault(isSMP: Boolean, suggestedName: String, keyword: String)
    fun sendEditBack()
}
