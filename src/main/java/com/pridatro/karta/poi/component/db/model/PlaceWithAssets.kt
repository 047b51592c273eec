/*
 * Pairs a place row with every place_assets row whose poiId equals that place's id.
 */
package com.pridatro.karta.poi.component.db.model

import androidx.room.Embedded
import androidx.room.Relation

data class PlaceWithAssets(
    @Embedded val place: Place,
    @Relation(
        parentColumn = "id",
        entityColumn = "poiId"
    )
    val placeAssets: List<PlaceAssets>
)
