/*
 * Builds the fixed set of gap justification choices that the UI shows, each one pairing a drawable
 * icon with a title string and a description string. Two lists come out of it. The main list also
 * attaches the matching GapJustificationType, whose type value is what is passed to the API. The
 * details list holds the same three resource ids in the same order, but leaves the type null. Both
 * functions build a new MutableList on every call, so a caller can reorder or remove items without
 * changing what later callers receive.
 */
package com.fenvovel.osv.report.model

import com.fenvovel.osv.R

/**
 * Factory class for creating and retrieving the items related to the Gap justification feature
 */
object GapJustificationItemFactory {

    /**
     * Provide a list of [GapJustificationIssueItem] corresponding to the main items
     */
    fun provideGapJustificationItems(): MutableList<GapJustificationIssueItem> {
        // Covers only GATED through PEDESTRIAN, which are type values 4 to 11, in enum order.
        // CLOSED, NARROW and OTHER (1 to 3) are left out, so they can't be picked from this list.
        // For each item, iconId and titleId equal the iconId and description of its enum entry.
        // For example, the GATED item uses ic_gated and gated_or_barrier, as
        // GapJustificationType.GATED does. A choice made here can be turned back into its API
        // value through gapJustificationType.type.
        return mutableListOf(
            GapJustificationIssueItem(
                iconId = R.drawable.ic_gated,
                titleId = R.string.gated_or_barrier,
                descriptionMessageId = R.string.gated_description,
                gapJustificationType = GapJustificationType.GATED
            ),
            GapJustificationIssueItem(
                iconId = R.drawable.ic_no_permission,
                titleId = R.string.no_permission,
                descriptionMessageId = R.string.no_permission_description,
                gapJustificationType = GapJustificationType.NO_PERMISSION
            ),
            GapJustificationIssueItem(
                iconId = R.drawable.ic_private,
                titleId = R.string.private_area,
                descriptionMessageId = R.string.private_area_description,
                gapJustificationType = GapJustificationType.PRIVATE_AREA
            ),
            GapJustificationIssueItem(
                iconId = R.drawable.ic_construction,
                titleId = R.string.construction,
                descriptionMessageId = R.string.construction_description,
                gapJustificationType = GapJustificationType.CONSTRUCTION
            ),
            GapJustificationIssueItem(
                iconId = R.drawable.ic_2weels,
                titleId = R.string.two_weels_only,
                descriptionMessageId = R.string.two_wheels_descriptions,
                gapJustificationType = GapJustificationType.TWO_WHEELS_ONLY
            ),
            GapJustificationIssueItem(
                iconId = R.drawable.ic_event,
                titleId = R.string.event,
                descriptionMessageId = R.string.event_description,
                gapJustificationType = GapJustificationType.EVENT
            ),
            GapJustificationIssueItem(
                iconId = R.drawable.ic_unsafe,
                titleId = R.string.unsafe,
                descriptionMessageId = R.string.unsafe_description,
                gapJustificationType = GapJustificationType.UNSAFE
            ),
            GapJustificationIssueItem(
                iconId = R.drawable.ic_pedestrian,
                titleId = R.string.pedestrian,
                descriptionMessageId = R.string.pedestrian_description,
                gapJustificationType = GapJustificationType.PEDESTRIAN
            )
        )
    }

    /**
     * Provide a list of [GapJustificationIssueItem] corresponding to the details items
     * Same items as the main items list but without the [GapJustificationType] field
     */
    fun provideGapJustificationDetailsItems(): MutableList<GapJustificationIssueItem> {
        // Each entry matches the main list at the same index in icon, title and description, and
        // differs only in having a null gapJustificationType. Because GapJustificationIssueItem is
        // a data class, equality compares that field as well. So a details item never equals its
        // counterpart in the main list, and code that needs the type must read it from the main
        // list, for example by index.
        return mutableListOf(
            GapJustificationIssueItem(
                iconId = R.drawable.ic_gated,
                titleId = R.string.gated_or_barrier,
                descriptionMessageId = R.string.gated_description
            ),
            GapJustificationIssueItem(
                iconId = R.drawable.ic_no_permission,
                titleId = R.string.no_permission,
                descriptionMessageId = R.string.no_permission_description
            ),
            GapJustificationIssueItem(
                iconId = R.drawable.ic_private,
                titleId = R.string.private_area,
                descriptionMessageId = R.string.private_area_description
            ),
            GapJustificationIssueItem(
                iconId = R.drawable.ic_construction,
                titleId = R.string.construction,
                descriptionMessageId = R.string.construction_description
            ),
            GapJustificationIssueItem(
                iconId = R.drawable.ic_2weels,
                titleId = R.string.two_weels_only,
                descriptionMessageId = R.string.two_wheels_descriptions
            ),
            GapJustificationIssueItem(
                iconId = R.drawable.ic_event,
                titleId = R.string.event,
                descriptionMessageId = R.string.event_description
            ),
            GapJustificationIssueItem(
                iconId = R.drawable.ic_unsafe,
                titleId = R.string.unsafe,
                descriptionMessageId = R.string.unsafe_description
            ),
            GapJustificationIssueItem(
                iconId = R.drawable.ic_pedestrian,
                titleId = R.string.pedestrian,
                descriptionMessageId = R.string.pedestrian_description
            )
        )
    }
}
