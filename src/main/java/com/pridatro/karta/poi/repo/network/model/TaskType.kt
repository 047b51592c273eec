/*
 * Gives each task kind an integer code, with zero standing for ALL.
 */
package com.pridatro.karta.poi.repo.network.model

enum class TaskType(val value: Int) {
    ALL(0),
    POI_VALIDATION(1),
    POI_ENRICHMENT(2),
}
