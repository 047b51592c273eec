package com.pridatro.karta.poi.presentation.map

/**
 * Supported types for [MapView]
 */
enum class MapViewType {
    /**
     * Each value selects which flow the map view serves.
     */
    ADD_PLACE, UPDATE_EDIT_PLACE, REPORT_PROBLEM, VERIFY_PLACE
}
