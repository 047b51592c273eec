/*
 * Lists the reasons a user can report a place, each pairing a label string resource, a numeric
 * index, an in-review string resource and the form's field rules. The companion object maps an
 * index back to its category or its in-review string, and returns null for any index no entry
 * uses.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.R

/**
 * When omitted, inReviewResourceKey falls back to the other-reasons string and uiConfiguration to
 * a config with every flag false.
 */
enum class ReportProblemCategory(
    val resourceKey: Int,
    val index: Int,
    val inReviewResourceKey: Int = R.string.geo_karta_poi_myedits_inreview_place_other_reasons,
    val uiConfiguration: ReportProblemCategoryConfig = ReportProblemCategoryConfig()
) {
    PERMANENTLY_CLOSED(
        R.string.geo_karta_poi_editplace_reportproblem_permanently_closed,
        1,
        R.string.geo_karta_poi_myedits_inreview_place_permanently_closed,
        ReportProblemCategoryConfig(shouldHidePhoto = true)
    ),
    TEMPORARILY_CLOSED(
        R.string.geo_karta_poi_editplace_reportproblem_temporarily_closed,
        2,
        R.string.geo_karta_poi_myedits_inreview_place_temporarily_closed
    ),
    NON_EXISTENT(
        R.string.geo_karta_poi_editplace_reportproblem_non_existent,
        3,
        R.string.geo_karta_poi_myedits_inreview_place_doesnt_exist,
        ReportProblemCategoryConfig(shouldHidePhoto = true)
    ),
    DUPLICATE(
        R.string.geo_karta_poi_editplace_reportproblem_duplicate,
        4,
        R.string.geo_karta_poi_myedits_inreview_place_duplicate,
        ReportProblemCategoryConfig(shouldHidePhoto = true)
    ),
    OFFENSIVE(
        R.string.geo_karta_poi_editplace_reportproblem_offensive,
        5,
        R.string.geo_karta_poi_myedits_inreview_place_offensive
    ),
    NOT_PUBLIC(
        R.string.geo_karta_poi_editplace_reportproblem_not_public,
        6,
        R.string.geo_karta_poi_myedits_inreview_place_not_open_public
    ),
    MOVED(
        R.string.geo_karta_poi_editplace_reportproblem_moved,
        7,
        R.string.geo_karta_poi_myedits_inreview_place_moved_new_location,
        ReportProblemCategoryConfig(isAddressMandatory = true, showAddress = true)
    ),
    /**
     * OTHERS is declared eighth but has index 0; lookups match on index, not on ordinal, so
     * declaration order does not matter to them.
     */
    OTHERS(
        R.string.geo_karta_poi_editplace_reportproblem_others,
        0,
        R.string.geo_karta_poi_myedits_inreview_place_other_reasons,
        ReportProblemCategoryConfig(isRemarkMandatory = true)
    ),
    /**
     * The three VERIFY_PLACE entries use indices 100 to 102, leave out inReviewResourceKey so they
     * show the other-reasons in-review text, and require both a remark and a photo.
     */
    VERIFY_PLACE_NON_EXISTENT(
        R.string.ran_karta_does_not_exist,
        102,
        uiConfiguration = ReportProblemCategoryConfig(isRemarkMandatory = true, isPhotoMandatory = true)
    ),
    /**
     * Shares its label with PERMANENTLY_CLOSED but has its own index and does not hide the photo.
     */
    VERIFY_PLACE_PERMANENTLY_CLOSED(
        R.string.geo_karta_poi_editplace_reportproblem_permanently_closed,
        101,
        uiConfiguration = ReportProblemCategoryConfig(isRemarkMandatory = true, isPhotoMandatory = true)
    ),
    VERIFY_PLACE_OTHERS(
        R.string.geo_karta_poi_editplace_reportproblem_others,
        100,
        uiConfiguration = ReportProblemCategoryConfig(isRemarkMandatory = true, isPhotoMandatory = true)
    );

    companion object {
        /**
         * Scans every entry in turn; all indices are distinct, so at most one entry matches, e.g.
         * 102 yields the other-reasons string and 8 yields null.
         */
        fun getReportReasonForContribution(index: Int): Int? =
            values().find { it.index == index }?.inReviewResourceKey

        fun getReportReasonCategory(index: Int): ReportProblemCategory? =
            values().find { it.index == index }
    }
}
