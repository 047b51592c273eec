/*
 * Feeds an ExpandableListView with contributions grouped by a timestamp key, one group per entry
 * of expandableListTitle with its children taken from expandableListDetail. When
 * isRewardHeaderVisible is set, an extra childless group at position 0 shows a header and every
 * later position is shifted down by one before the titles are indexed. Child rows show the place
 * name plus reason lines whose wording, colour and visibility depend on the tab type and the item
 * status.
 */
package com.pridatro.karta.poi.presentation.landing.contribution.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.model.ContributionItemDetail
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionTabType

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressWarnings("TooManyFunctions", "LongParameterList")
internal class ContributionExpandableListAdapter(
    private val context: Context,
    private val expandableListTitle: List<Long>,
    private val expandableListDetail: Map<Long, List<ContributionItemDetail>>,
    private var type: ContributionTabType,
    private var isRewardHeaderVisible: Boolean,
    private val onLearnMoreClickListener: () -> Unit
) : BaseExpandableListAdapter() {
    /**
     * Formats group keys, read as epoch milliseconds, with the "dd MMM" pattern in the default
     * locale taken at construction; 1 March gives "01 Mar" in an English locale.
     */
    private val titleDateFormatted =
        SimpleDateFormat(ContributionExpandableListAdapter.dateFormat, Locale.getDefault())
    private val acceptedColor = ContextCompat.getColor(context, R.color.karta_primary_color)
    private val rejectedColor = ContextCompat.getColor(context, R.color.color_F55538)
    private val suggestedEditColor = ContextCompat.getColor(context, R.color.color_707070)

    /**
     * Returns null when the group key has no list; the child index must lie within that list or
     * get throws.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): ContributionItemDetail? {
        return expandableListDetail[getItem(listPosition)]?.get(expandedListPosition)
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled row is reused as it is, so each visibility and padding below is assigned on
        // every path to clear state left by an earlier row.
        val convertView = convertView
            ?: LayoutInflater.from(context).inflate(
                R.layout.item_contribution_expandable_view,
                null
            )
        getChild(listPosition, expandedListPosition)?.let {
            convertView.findViewById<TextView>(R.id.contribution_item_poi)
                .apply {
                    text = it.poi
                }
            convertView.findViewById<TextView>(R.id.contribution_item_reason)
                .apply {
                    // Add-place items under review hide the reason line; otherwise the colour is
                    // set first (grey outside the add-place tab, and inside it the accepted colour
                    // for accepted items and the rejected colour for any other status), even when
                    // the line then ends up hidden.
                    visibility =
                        if (it.status == ContributionStatus.REVIEW.status && type == ContributionTabType.ADD_PLACE) {
                            View.GONE
                        } else {
                            if (type != ContributionTabType.ADD_PLACE) {
                                setTextColor(suggestedEditColor)
                            } else {
                                setTextColor(if (it.status == ContributionStatus.ACCEPTED.status) acceptedColor else rejectedColor)
                            }
                            if (it.reason.isNullOrBlank()) {
                                View.GONE
                            } else {
                                if (type == ContributionTabType.ADD_PLACE) {
                                    // On the add-place tab only reasons found in
                                    // ApproveRejectContributionReason are shown, translated: " No
                                    // photos " trims to "No photos" and shows the missing-photo
                                    // string, while an unknown code hides the line.
                                    ApproveRejectContributionReason.reasons[it.reason.trim()]
                                        ?.let { id ->
                                            text = context.getString(id)
                                            View.VISIBLE
                                        } ?: View.GONE
                                } else {
                                    // Other tabs show the trimmed reason text as received.
                                    text = it.reason.trim()
                                    View.VISIBLE
                                }
                            }
                        }
                }
            convertView.findViewById<TextView>(R.id.contribution_item_other_reason)
                .apply {
                    visibility =
                        if (it.otherReason.isNullOrBlank() || it.status == ContributionStatus.REJECTED.status || it.status == ContributionStatus.ACCEPTED.status) {
                            View.GONE
                        } else {
                            text = it.otherReason.trim()
                            View.VISIBLE
                        }
                }
        }
        convertView.findViewById<View>(R.id.contribution_item_divider)
            .apply {
                // The last child of each group except the final one hides its divider and gets
                // grid_1 bottom padding as a gap before the next group; the final group's last
                // child and all non-last children keep the divider with no padding.
                if (!isLastGroupChild(listPosition) && isLastChild) {
                    visibility = View.GONE
                    convertView.setPadding(
                        0,
                        0,
                        0,
                        context.resources.getDimensionPixelOffset(R.dimen.grid_1)
                    )
                } else {
                    visibility = View.VISIBLE
                    convertView.setPadding(0, 0, 0, 0)
                }
            }
        return convertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        return if (listPosition == HEADER_POSITION && isRewardHeaderVisible) {
            0
        } else {
            expandableListDetail[getItem(listPosition)]?.size ?: 0
        }
    }

    override fun getGroup(listPosition: Int): Long {
        return getItem(listPosition)
    }

    /**
     * Removes the header offset: with the header visible and three titles, positions 1 to 3 read
     * indices 0 to 2, while position 0 would give index -1 and throw, so getChildrenCount and
     * getGroupView test for the header before calling it.
     */
    private fun getItem(listPosition: Int): Long {
        return expandableListTitle[listPosition - getHeaderCount()]
    }

    override fun getGroupCount(): Int {
        return expandableListTitle.size + getHeaderCount()
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // convertView is never reused here, so each call inflates a new header or date row.
        return if (listPosition == HEADER_POSITION && isRewardHeaderVisible) {
            getGroupHeaderView()
        } else {
            // Outside the add-place tab, position 0 without the reward header checks its first
            // item; every other position gets a date row.
            if (listPosition != HEADER_POSITION || type == ContributionTabType.ADD_PLACE) {
                getGroupView(
                    listPosition,
                    isExpanded
                )
            } else {
                // A first group whose first item is pending shows the header instead of a date group
                expandableListDetail[getItem(listPosition)]?.firstOrNull()?.let {
                    if (it.status == ContributionStatus.PENDING.status) {
                        getGroupHeaderView()
                    } else {
                        getGroupView(
                            listPosition,
                            isExpanded
                        )
                    }
                } ?: let {
                    getGroupView(listPosition, isExpanded)
                }
            }
        }
    }

    private fun isLastGroupChild(listPosition: Int): Boolean {
        // True only for the final group position counting the header, for example position 3 with
        // three titles and the header visible.
        return (expandableListTitle.size + getHeaderCount()) - 1 == listPosition
    }

    fun getHeaderCount(): Int {
        return if (isRewardHeaderVisible) 1 else 0
    }

    private fun getGroupView(listPosition: Int, isExpanded: Boolean): View {
        val convertView =
            LayoutInflater.from(context).inflate(R.layout.item_contribution_expandable_group, null)

        // pos is the group's timestamp key, used both for the date and to count its children,
        // giving a title such as "01 Mar (4)".
        val pos = getGroup(listPosition)
        convertView.findViewById<TextView>(R.id.contribution_group_title)
            .apply {
                text = "${listPosition.let { toFormattedDate(pos) }} (${expandableListDetail[pos]?.size})"
            }
        convertView.findViewById<ImageView>(R.id.contribution_group_indicator)
            .apply {
                isSelected = isExpanded
            }
        return convertView
    }

    private fun getGroupHeaderView(): View {
        // Tabs other than add-place inflate the pending-edit header; the add-place tab inflates
        // the rewards header with its learn-how link wired to onLearnMoreClickListener.
        return if (type != ContributionTabType.ADD_PLACE) {
            LayoutInflater.from(context)
                .inflate(R.layout.karta_edit_place_pending_header, null)
        } else {
            LayoutInflater.from(context)
                .inflate(R.layout.karta_get_rewarded_campaign_header, null)
                .apply {
                    this.setOnClickListener(null)
                    findViewById<TextView>(R.id.rewards_learn_how)
                        .setOnClickListener {
                            onLearnMoreClickListener.invoke()
                        }
                }
        }
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    fun setRewardsBannerVisibility(isVisible: Boolean) {
        // Toggling the header shifts every group position by one, so the whole list is refreshed.
        isRewardHeaderVisible = isVisible
        notifyDataSetChanged()
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

    private fun toFormattedDate(time: Long): String {
        return titleDateFormatted.format(Date(time))
    }

    companion object {
        private const val HEADER_POSITION = 0
        private const val dateFormat = "dd MMM"
    }
}
