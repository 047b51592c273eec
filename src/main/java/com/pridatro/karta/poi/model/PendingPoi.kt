/*
 * Records a POI type, text content, creation date and local image paths.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.db.model.PoiType
import java.util.Date

data class PendingPoi(
    val createdDate: Date,
    val poiType: PoiType,
    val content: String,
    val imageLocalPath: List<String>
)
