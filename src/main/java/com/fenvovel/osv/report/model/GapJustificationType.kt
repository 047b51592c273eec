package com.fenvovel.osv.report.model

import com.fenvovel.osv.R

/**
 * Enum that defines the possible types used on Gap justification flow
 *
 * @param type the corresponding value to be passed in the API
 * @param iconId the corresponding item icon to be displayed in the UI
 * @param description the corresponding item description to be displayed in the UI
 */
enum class GapJustificationType(val type: Int,
                                val iconId: Int,
                                val description: Int) {
    /**
     * The type values are the ones passed in the API and getByType looks them up, so each must
     * stay unique and unchanged; renumbering sends a different code to the API.
     */
    CLOSED(type = 1, R.drawable.vector_road_closed_issue, R.string.road_closed),
    NARROW(type = 2, R.drawable.vector_road_inaccessible_issue, R.string.road_inaccessible),
    OTHER(type = 3, R.drawable.vector_other_road_issue, R.string.other_road_issue),
    GATED(type = 4, R.drawable.ic_gated, R.string.gated_or_barrier),
    NO_PERMISSION(type = 5, R.drawable.ic_no_permission, R.string.no_permission),
    PRIVATE_AREA(type = 6, R.drawable.ic_private, R.string.private_area),
    CONSTRUCTION(type = 7, R.drawable.ic_construction, R.string.construction),
    TWO_WHEELS_ONLY(type = 8, R.drawable.ic_2weels, R.string.two_weels_only),
    EVENT(type = 9, R.drawable.ic_event, R.string.event),
    UNSAFE(type = 10, R.drawable.ic_unsafe, R.string.unsafe),
    PEDESTRIAN(type = 11, R.drawable.ic_pedestrian, R.string.pedestrian);

    companion object {

        /**
         * Get an item matching the provided type value
         * @param type the type value to get the item for
         * @return the [GapJustificationType] item that has the provided [type] value
         */
        fun getByType(type: Int): GapJustificationType? {
            // Linear scan over all constants; the first match wins, which is the only match while
            // type values stay unique.
            for (item in values()) {
                if (item.type == type) {
                    return item
                }
            }
            // Unknown values, such as 0 or 12, return null instead of throwing, so callers must
            // handle null.
            return null
        }
    }
}
