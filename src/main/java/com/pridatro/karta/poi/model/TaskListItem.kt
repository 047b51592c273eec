package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

/**
 * Plain holder for one entry of a task list, keyed by taskId.
 */
data class TaskListItem(

    /**
     * Task Id
     */
    val taskId: String,

    /**
     * Task type
     */
    val taskType: Int,

    /**
     * Task lat lng
     */
    val latLng: GeoLatLng
)
