/*
 * Lists the three contribution tabs, each with the string resource of its title.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import com.pridatro.karta.poi.R

enum class ContributionTabType(val title: Int) {
    ADD_PLACE(R.string.geo_karta_poi_contributions_add_new_places),
    EDIT_PLACE(R.string.geo_karta_poi_contributions_suggest_edits),
    VERIFY_PLACE(R.string.ran_karta_verify_place)
}
