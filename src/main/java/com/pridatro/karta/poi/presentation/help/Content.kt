/*
 * Lists the help topics, each pairing a title string resource with the name of a content file that
 * HelpContentViewModel hands to ContentUseCase.getContent when the topic is shown. HelpContent
 * parcels an entry by its enum name, so renaming an entry breaks parcels written under the old
 * name.
 */
package com.pridatro.karta.poi.presentation.help

import com.pridatro.karta.poi.R

/**
 * isNewBadgeVisible defaults to false; only APP_GUIDE and HOW_TO_VERIFY_PLACE set it to true.
 */
enum class Content(

        val titleResId: Int,
        val fileName: String,
        val isNewBadgeVisible: Boolean = false
) {
    /**
     * HelpContentActivity falls back to this entry when its intent carries no HelpContent extra.
     */
    ABOUT_THE_CAMPAIGN(
            R.string.geo_karta_poi_help_aboutcampaign_title,
            "helpcenter-about-the-campaign.json"
    ),
    HOW_TO_ADD_NEW_PLACES(
            R.string.geo_karta_poi_help_how_to_add_new_places,
            "helpcenter-how-to-take-part.json"
    ),
    HOW_TO_UPDATE_EXISTING_PLACES(
            R.string.geo_karta_poi_help_updateplaces_title,
            "what-is-poi-edit.json"
    ),
    CONTRIBUTION_COUNT(
            R.string.geo_karta_poi_help_makecontributioncount_title,
            "helpcenter-make-your-contribution-count.json"
    ),
    TERMS_AND_CONDITIONS(
            R.string.geo_karta_poi_help_terms_and_conditions_title,
            "helpcenter-terms-and-conditions.json"
    ),
    PHOTO_EXAMPLES(
            R.string.geo_karta_poi_photoexamples_title,
            "helpcenter-photos-examples.json"
    ),
    HEAT_MAP_LEARN_MORE(
            R.string.geo_karta_poi_help_heatmap_title,
            "what-is-poi-heatmap.json"
    ),
    REPORT_AN_ISSUE(
            R.string.geo_karta_poi_help_report_issue,
            ""
    ),
    APP_GUIDE(
            R.string.geo_karta_poi_help_app_guide,
            "",
            isNewBadgeVisible = true
    ),
    HOW_TO_VERIFY_PLACE(
            R.string.ran_karta_how_to_verify_place,
            "helpcenter-how-to-verify-places.json",
            isNewBadgeVisible = true
    )
}
