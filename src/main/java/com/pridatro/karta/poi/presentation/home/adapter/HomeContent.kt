/*
 * Lists the home feed cards, each with title, subtitle and image resources plus three flags that
 * the adapter turns into badge visibility.
 */
package com.pridatro.karta.poi.presentation.home.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pridatro.karta.poi.R

enum class HomeContent(
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
    @DrawableRes val image: Int,
    var info: Boolean,
    var comingSoon: Boolean,
    var new: Boolean) {

    ADD_NEW_PLACE(
        R.string.geo_karta_poi_homefeed_add_new_places,
        R.string.geo_karta_poi_homefeed_add_new_places_description,
        R.drawable.ic_add_new_place,
        true,
        false,
        false
    ),
    VERIFY_PLACE(
        R.string.geo_karta_poi_homefeed_verify_place,
        R.string.geo_karta_poi_homefeed_verify_place_description,
        R.drawable.ic_verify_place,
        false,
        true,
        false
    )
}
