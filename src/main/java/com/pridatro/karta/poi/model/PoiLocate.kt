/*
 * Parcelable pair of city and country IDs, passable between Android components.
 */
package com.pridatro.karta.poi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PoiLocate(
    val cityId: Int,
    val countryId: Int
): Parcelable
