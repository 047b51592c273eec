/*
 * Shows contribution statuses as selectable pill titles, each with its status name and an optional
 * count in parentheses. A notification dot appears for pending items. Title strings are resolved
 * once at construction, but counts are read on every bind, so updateContribution can replace a
 * count in place and rebind. A click highlights its holder, records the bound index and notifies
 * the listener. selectTitle stores a position and rebinds, so the row at that position is
 * highlighted.
 */
package com.pridatro.karta.poi.presentation.landing.contribution.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.view.SelectiveTextView
import com.pridatro.karta.poi.model.Contribution
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus
import com.pridatro.karta.poi.presentation.landing.contribution.listener.PositionChangeListener

class ContributionTitleAdapter(context: Context,
                               private val statusCountPair: MutableList<Pair<ContributionStatus, Int>>,
                               private val onItemClickListener: PositionChangeListener? = null)
    : RecyclerView.Adapter<ContributionTitleAdapter.ViewHolder>() {
    /**
     * Computed once and indexed alongside statusCountPair, so that list must keep its order and
     * size afterwards.
     */
    private val titles = statusCountPair.map { context.getString(it.first.key) }
    private val unselectedBg = ContextCompat.getDrawable(context, R.drawable.rounded_bg_contribution_unselected)
    private val selectedBg = ContextCompat.getDrawable(context, R.drawable.rounded_bg_contribution_selected)
    private var selectedViewHolder: ViewHolder? = null
        set(value) {
            field?.let { selected(it.title, false) }
            field = value
            field?.let { selected(it.title, true) }
        }
    private var selectedPosition: Int? = null

    private fun selected(view: SelectiveTextView, selected: Boolean) {
        view.background = if (selected) selectedBg else unselectedBg
        view.setSelectedText(selected)
    }

    fun selectTitle(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(R.layout.item_title_contribution, viewGroup, false)
    ).apply {
        itemView.setOnClickListener {
            selectedViewHolder = this
            // Uses the index stored at bind time, so a later rebind keeps this same row
            // highlighted.
            selectedPosition = this.index
            onItemClickListener?.onPositionChange(this.index)
        }
    }

    override fun getItemCount() = statusCountPair.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = statusCountPair[position]
        viewHolder.title.text = titleFormat(titles[position], item.second)
        // The dot shows only for PENDING with a positive count. For example, (PENDING, 0) or (any
        // other status, 5) hides it.
        viewHolder.notification.visibility = if (item.first == ContributionStatus.PENDING && item.second > 0) View.VISIBLE else View.GONE
        viewHolder.index = position
        selectedPosition?.let {
            if (it == position) {
                selectedViewHolder = viewHolder
            } else {
                selected(viewHolder.title, false)
            }
        } ?: selected(viewHolder.title, false)
    }

    private fun titleFormat(title: String, totalCount: Int): String {
        // Counts of zero or below add no suffix. For example, a title with count 3 becomes
        // title(3), and with count 0 stays as the bare title.
        val count = if (totalCount > 0) {
            "($totalCount)"
        } else {
            ""
        }
        return "$title$count"
    }

    fun updateContribution(contribution: Pair<Int, Contribution>) {
        // Finds the row whose status equals the pair's first value and replaces only its count,
        // keeping the status. A matching row must exist.
        val pos = statusCountPair.indexOfFirst { it.first.status == contribution.first }
        statusCountPair[pos] = statusCountPair[pos].first to contribution.second.totalCount
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var index = -1
        val title = view.findViewById<SelectiveTextView>(R.id.contribution_title)!!
        val notification = view.findViewById<AppCompatImageView>(R.id.contribution_notification)!!
    }
}
