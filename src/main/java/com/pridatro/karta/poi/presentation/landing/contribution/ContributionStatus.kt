/*
 * Lists the contribution statuses shown as titles and pages. Each has a tab label, the numeric
 * code used in server data and view model calls, and an empty-state message.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import androidx.annotation.StringRes

import com.pridatro.karta.poi.R

enum class ContributionStatus(
    val key: Int,
    val status: Int,
    @StringRes val messageKey: Int
) {
    PENDING(R.string.geo_karta_poi_myedits_tab_pending, -1, R.string.geo_karta_poi_myedits_pending_empty),
    REVIEW(R.string.geo_karta_poi_myedits_tab_in_review, 1, R.string.geo_karta_poi_myedits_in_review_empty),
    ACCEPTED(R.string.geo_karta_poi_myedits_tab_accepted, 2, R.string.geo_karta_poi_myedits_approved_empty),
    REJECTED(R.string.geo_karta_poi_myedits_tab_rejected, 3, R.string.geo_karta_poi_myedits_rejected_empty)
}
