/*
 * Feeds an ExpandableListView from pairs, each holding a string resource id for a group title and
 * that group's Content items. Group views reuse convertView when one is given, and their indicator
 * is selected while the group is expanded. Child views are inflated fresh on each call. Each shows
 * the item's title and a "new" badge, sends title clicks to onChildClickListener, and picks one of
 * two dividers based on whether the child ends its group and whether that group is the final one.
 */
package com.pridatro.karta.poi.presentation.landing.help

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.presentation.help.Content

internal class HelpListAdapter(
    private val context: Context,
    private val data: List<Pair<Int, List<Content>>>,
    internal val onChildClickListener: (Content) -> Unit
) : BaseExpandableListAdapter() {

    /**
     * True only for the final group index; for example, with three groups only position 2
     * qualifies.
     */
    private fun isLastGroupChild(listPosition: Int): Boolean = data.size - 1 == listPosition

    override fun getGroupCount(): Int = data.size

    override fun getChildrenCount(listPosition: Int): Int = data[listPosition].second.size

    override fun getGroup(listPosition: Int): String = context.getString(data[listPosition].first)

    override fun getChild(listPosition: Int, expandedListPosition: Int): Content =
        data[listPosition].second[expandedListPosition]

    override fun getGroupId(listPosition: Int): Long = listPosition.toLong()

    /**
     * Only the child index is used, so child ids repeat across groups; with hasStableIds true, ids
     * are simply the positions.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long =
        expandedListPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val listTitle = getGroup(listPosition)
        val convertViewToInflate =
            convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.karta_item_help_expandable_group, null)
        val listTitleTextView = convertViewToInflate.findViewById<TextView>(R.id.help_group_title)
        listTitleTextView.text = listTitle

        val indicator = convertViewToInflate.findViewById<ImageView>(R.id.help_group_indicator)
        // Set on every bind because a recycled convertView may still carry the state of another
        // group.
        indicator.isSelected = isExpanded
        return convertViewToInflate
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean = true

    @SuppressLint("InflateParams")
    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // convertView is ignored, so every call inflates a new row.
        val view = LayoutInflater.from(context).inflate(R.layout.karta_item_help_expandable_child, null)
        val child = getChild(listPosition, expandedListPosition)
        val newBadge = view.findViewById<TextView>(R.id.help_new_badge)
        val title = view.findViewById<TextView>(R.id.help_child_title)
        title.text = view.context.getString(child.titleResId)
        newBadge.visibility = if (child.isNewBadgeVisible) View.VISIBLE else View.GONE
        // Only the title text is clickable here, not the whole row.
        title.setOnClickListener { onChildClickListener.invoke(child) }

        val itemDividerInBetween = view.findViewById<View>(R.id.help_item_divider_in_between)
        val itemLastDivider = view.findViewById<View>(R.id.help_item_divider_last)
        // The last child of a non-final group shows the end divider, the last child of the final
        // group shows none, and every other child shows the in-between divider. With groups of
        // sizes 2 and 1, group 0 child 0 gets in-between, group 0 child 1 gets the end divider,
        // and group 1 child 0 gets none.
        when {
            !isLastGroupChild(listPosition) && isLastChild -> {
                itemLastDivider.visibility = View.VISIBLE
                itemDividerInBetween.visibility = View.GONE
            }
            isLastGroupChild(listPosition) && isLastChild -> {
                itemLastDivider.visibility = View.GONE
                itemDividerInBetween.visibility = View.GONE
            }
            else -> {
                itemDividerInBetween.visibility = View.VISIBLE
                itemLastDivider.visibility = View.GONE
            }
        }
        return view
    }

}
