/*
 * Kinds of search the activity can open for; the Builder defaults to SEARCH.
 */
package com.pridatro.karta.poi.presentation.searchpoi

enum class SearchPoiType {
    SEARCH,
    POI_CHECK,
    SMP_POI_CHECK
}
