/*
 * Maps review reason codes to the string resources shown for an add-place contribution. The
 * adapter looks up the trimmed reason text here and hides the reason line when no key matches, so
 * a code missing from this map is never shown to the user.
 */
package com.pridatro.karta.poi.presentation.landing.contribution.adapter

import com.pridatro.karta.poi.R

/**
 * As an object, the map is built once on first access and shared by every adapter instance.
 */
internal object ApproveRejectContributionReason {
    /**
     * Keys come in two spellings, descriptive labels such as "Bad Image Quality" and snake_case
     * codes such as "photo_rejected_blurry_image", and both spellings of one reason point at the
     * same resource, so both of those keys give the blur text. Different reasons can also share a
     * resource: "AutoPET-Cuss,SafetyAndViolenceWords", "Major Error - Malicious Info" and
     * "name_of_the_place_has_inappropriate_content" all give the inappropriate-content text.
     * Matching is exact and case-sensitive, inner spaces included as in "Non - POI image", and
     * with mapOf a repeated key would keep only its last value.
     */
    val reasons = mapOf(
        "Bad Image Quality" to R.string.geo_karta_poi_myedits_accepted_reason_partial_photo_blur,
        "Non - POI image" to R.string.geo_karta_poi_myedits_accepted_reason_partial_photo_incorrect_place,
        "POI info blocked" to R.string.geo_karta_poi_myedits_accepted_reason_partial_photo_insufficient_information,
        "Copy from internet" to R.string.geo_karta_poi_myedits_accepted_reason_partial_photo_copied,
        "Malicious image" to R.string.geo_karta_poi_myedits_accepted_reason_partial_photo_inappropriate,
        "No photos" to R.string.geo_karta_poi_myedits_accepted_reason_partial_missing_photo,
        "AutoPET-InternalDuplicates" to R.string.geo_karta_poi_myedits_rejected_reason_place_already_exists,
        "AutoPET-InfileDuplicates" to R.string.geo_karta_poi_myedits_rejected_reason_already_submitted,
        "AutoPET-IllegalCharacters" to R.string.geo_karta_poi_myedits_rejected_unknown_characters,
        "AutoPET-Cuss,SafetyAndViolenceWords" to R.string.geo_karta_poi_myedits_rejected_reason_inappropriate_content,
        "Major Error - POI name" to R.string.geo_karta_poi_myedits_rejected_reason_name_incorrect,
        "Major Error - POI address" to R.string.geo_karta_poi_myedits_rejected_reason_cant_find_place,
        "Major Error - POI lat/long" to R.string.geo_karta_poi_myedits_rejected_reason_marked_wrong_place,
        "Major Error - Malicious Info" to R.string.geo_karta_poi_myedits_rejected_reason_inappropriate_content,
        "Batch Rejected - Low Quality Package" to R.string.geo_karta_poi_myedits_rejected_reason_bad_quality,
        ("photo_rejected_blurry_image") to R.string.geo_karta_poi_myedits_accepted_reason_partial_photo_blur,
        ("photo_rejected_its_not_the_correct_place") to R.string.geo_karta_poi_myedits_accepted_reason_partial_photo_incorrect_place,
        ("photo_rejected_insufficient_information_captured") to R.string.geo_karta_poi_myedits_accepted_reason_partial_photo_insufficient_information,
        ("photo_rejected_copied_photo_is_not_allowed") to R.string.geo_karta_poi_myedits_accepted_reason_partial_photo_copied,
        ("photo_rejected_contains_inappropriate_content") to R.string.geo_karta_poi_myedits_accepted_reason_partial_photo_inappropriate,
        ("photo_rejected_poor_quality_photo") to R.string.geo_karta_poi_myedits_accepted_reason_partial_photo_poor_quality,

        // Accepted
        ("the_place_was_correctly_marked_as_doesnt_exist") to R.string.geo_karta_poi_myedits_accepted_reason_marked_doesnt_exist,
        ("no_photo_was_submitted") to R.string.geo_karta_poi_myedits_accepted_reason_partial_missing_photo,

        // Rejected
        ("the_place_submitted_already_exists") to R.string.geo_karta_poi_myedits_rejected_reason_place_already_exists,
        ("sorry_someone_has_already_submitted_this_place") to R.string.geo_karta_poi_myedits_rejected_reason_already_submitted,
        ("name_of_the_place_has_unknown_characters") to R.string.geo_karta_poi_myedits_rejected_unknown_characters,
        ("name_of_the_place_has_inappropriate_content") to R.string.geo_karta_poi_myedits_rejected_reason_inappropriate_content,
        ("name_of_the_places_was_incorrect") to R.string.geo_karta_poi_myedits_rejected_reason_name_incorrect,
        ("we_cant_find_the_place_based_on_the_submitted_address") to R.string.geo_karta_poi_myedits_rejected_reason_cant_find_place,
        ("you_marked_the_wrong_place_on_the_map") to R.string.geo_karta_poi_myedits_rejected_reason_marked_wrong_place,
        ("the_overall_quality_was_not_as_expected") to R.string.geo_karta_poi_myedits_rejected_reason_bad_quality,
        ("incorrectly_marked_the_place_as_doesnt_exist") to R.string.geo_karta_poi_myedits_rejected_reason_doesnt_exist,
        ("the_category_of_the_place_is_incorrect") to R.string.geo_karta_poi_myedits_rejected_reason_incorrect_category,
        ("unable_to_verify_the_place_please_upload_a_clear_photo_in_future") to R.string.geo_karta_poi_myedits_rejected_reason_unable_to_verify_photo,
        ("the_place_doesnt_match_the_information_provided_by_other_drivers") to R.string.geo_karta_poi_myedits_rejected_reason_information_mismatch,

        // In review
        ("marked_as_doesnt_exist") to R.string.geo_karta_poi_myedits_in_review_reason_marked_doesnt_exist
    )
}
