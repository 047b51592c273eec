/*
 * Maps each of two performance categories to three Android string resource IDs.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.R

/**
 * These fields hold R.string IDs, not text, so they must be resolved through a Context or
 * Resources before display.
 */
enum class PerformanceTitle(
    val title: Int,
    val subTitle: Int,
    val nudgeSubTitle: Int
) {
    CONTRIBUTION(
        title = R.string.geo_karta_poi_contributions_title,
        subTitle = R.string.geo_karta_poi_homefeed_accepted_submissions,
        nudgeSubTitle = R.string.geo_karta_poi_homefeed_contributions_subtitle
    ),
    LEADERBOARD(
        title = R.string.geo_karta_poi_homefeed_leaderboard,
        subTitle = R.string.geo_karta_poi_homefeed_ranking,
        nudgeSubTitle = R.string.geo_karta_poi_homefeed_leaderboard_subtitle
    )
}
