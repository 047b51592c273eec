/*
 * Lists the two ways a user can make a suggestion about a place, each pairing a title and subtitle
 * string with an icon drawable.
 */
package com.pridatro.karta.poi.presentation.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pridatro.karta.poi.R

/**
 * Each field holds an Android resource ID, not text or an image, so turning it into content needs
 * a Context.
 */
enum class SuggestPlace(@StringRes val title: Int, @StringRes val subTitle: Int, @DrawableRes val image: Int) {
    EDIT_POI(R.string.geo_karta_poi_editplace_update_information, R.string.geo_karta_poi_editplace_update_information_desc, R.drawable.karta_ic_suggest_place_edit_poi),
    REPORT_PROBLEM(R.string.geo_karta_poi_editplace_report_problem, R.string.geo_karta_poi_editplace_report_problem_desc, R.drawable.karta_ic_suggest_place_flag)
}
