/*
 * Shows one page per contribution status inside a RecyclerView, each page holding an expandable
 * list of places and their contribution details, with pull-to-refresh, load-more on scroll and a
 * submit-all button on the pending page. The adapter position doubles as the index into
 * ContributionStatus values. The per-position maps of place ids, detail groups, child adapters and
 * list views are shared between binding, updates and the holder's listeners. onBindViewHolder
 * fills those maps and creates each child adapter once, and updateExpandableView later refreshes
 * them in place.
 */
package com.pridatro.karta.poi.presentation.landing.contribution.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.component.analytic.tracker.PoiContributionEventTracker
import com.pridatro.karta.poi.component.view.popup.SnackBarTools
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.model.ContributionExpandable
import com.pridatro.karta.poi.model.ContributionItemDetail
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionTabType

class ContributionViewAdapter(
    private val baseActivity: BaseActivity,
    private val items: List<ContributionExpandable>,
    private val poiUploadScheduler: PoiUploadScheduler,
    private val contributionEventTracker: PoiContributionEventTracker,
    private val type: ContributionTabType,
    private val loadMore: (status: Int) -> Unit,
    private val reloadPage: (status: Int) -> Unit,
    private val onLearnMoreClickListener: () -> Unit
) : RecyclerView.Adapter<ContributionViewAdapter.ViewHolder>() {

    /**
     * Resolved on first use without locking, which holds because it is read only from a click
     * listener on the main thread.
     */
    private val submitting by lazy(LazyThreadSafetyMode.NONE) { baseActivity.resources.getString(R.string.geo_karta_poi_toast_submitting_all_pending_contributions) }

    // Map to store the corresponding expandableAdapter
    private val expandableAdapters: MutableMap<Int, ContributionExpandableListAdapter> = mutableMapOf()

    // Map of "place status" (position) to <List<place_id>>
    private val expandableTitles: MutableMap<Int, MutableList<Long>> = mutableMapOf()

    // Map of "place status" to <place_id> to <List<contributionDetail>>
    private val expandableGroups: MutableMap<Int, MutableMap<Long, List<ContributionItemDetail>>> = mutableMapOf()

    // Map to store the to be expanded expandableListView
    private val listGroups: MutableMap<Int, ExpandableListView> = mutableMapOf()

    /**
     * Adapter-wide flag; when true, expansion targets group 1 instead of group 0.
     */
    private var isRewardBannerVisible: Boolean = false

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val submitContainer: View = view.findViewById(R.id.submit_container)
        val expandableView: ExpandableListView = view.findViewById(R.id.contribution_item_expandable)
        val emptyView: View = view.findViewById(R.id.contribution_item_empty)
        val emptyTextView: TextView = view.findViewById(R.id.contribution_item_empty_text)
        val submitAllBtn: Button = view.findViewById(R.id.submit_btn)
        val swipeToRefreshView: SwipeRefreshLayout = view.findViewById(R.id.contribution_swipe_to_refresh)

        init {
            swipeToRefreshView.setOnRefreshListener {
                // The listener can fire after the holder is detached, when the position is
                // NO_POSITION, and indexing values() with it would throw.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // the adapter position corresponds to the status ordinal
                    val status = ContributionStatus.values()[adapterPosition].status
                    // The pending page is neither cleared nor reloaded; only the spinner is
                    // stopped.
                    if (status != ContributionStatus.PENDING.status) {
                        // Clearing the shared collections before notifying empties the list at
                        // once, then reloadPage asks the caller to fetch that status again.
                        expandableTitles[adapterPosition]?.clear()
                        expandableGroups[adapterPosition]?.clear()
                        expandableAdapters[adapterPosition]?.notifyDataSetChanged()
                        reloadPage(status)
                    }
                    // The spinner stops immediately rather than when the reload finishes.
                    swipeToRefreshView.isRefreshing = false
                }
            }
            expandableView.setOnScrollListener(object : AbsListView.OnScrollListener {
                // Set when the list end becomes visible and consumed when scrolling stops, so
                // loadMore runs at most once per scroll that reaches the bottom.
                private var needLoadMore = false
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                    if (needLoadMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val status = ContributionStatus.values()[adapterPosition].status
                            loadMore(status)
                            needLoadMore = false
                        }
                    }
                }

                override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                    // Example: first visible 5, 10 visible, 15 total gives 15 >= 15, so the flag
                    // is set; a list that fits on screen, such as 0 + 3 >= 3, also sets it.
                    if (!needLoadMore && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
                        needLoadMore = true
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val layout = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_view_contribution, viewGroup, false)
        layout.findViewById<Button>(R.id.submit_btn).apply {
            // Attached at inflation, so it reads the adapter-wide type rather than anything about
            // the bound page.
            setOnClickListener {  view ->
                val sendPendingSubmitAll = when(type) {
                    // These labels go only to the event tracker.
                    ContributionTabType.VERIFY_PLACE -> "Verify places"
                    ContributionTabType.EDIT_PLACE -> "Suggest edits"
                    else -> "Add new places"
                }
                contributionEventTracker.sendPendingSubmitAll(sendPendingSubmitAll)
                // disable button
                isClickable = false
                isSelected = true
                text = view.context.resources.getString(R.string.geo_karta_poi_myedits_pending_submitting)

                // getLocationOnScreen fills x then y; last() is the y coordinate used to place the
                // snackbar.
                val location = IntArray(2)
                getLocationOnScreen(location)

                SnackBarTools
                    .on(baseActivity)
                    .point(location.last())
                    .text(submitting)
                    .show()
                when(type) {
                    // Nothing is scheduled for this type, and binding treats it as never
                    // scheduled.
                    ContributionTabType.VERIFY_PLACE -> {}
                    ContributionTabType.EDIT_PLACE ->
                        if (!poiUploadScheduler.isUploadAllEditScheduled(view.context)) {
                            poiUploadScheduler.uploadAllEdit(view.context)
                        }
                    else ->
                        if (!poiUploadScheduler.isUploadAllScheduled(view.context)) {
                            poiUploadScheduler.uploadAll(view.context)
                        }
                }
            }
        }
        return ViewHolder(layout)
    }

    private fun expand(position: Int) {
        expandableTitles[position]?.let { placeIds ->
            val expandableList = listGroups[position]
            // Group count is places plus header rows; with 3 places and 1 header, groups 0 to 3
            // exist and, with the banner visible, only group 1 is expanded.
            val size = placeIds.size + (expandableAdapters[position]?.getHeaderCount() ?: 0)
            for (i in 0 until size) {
                if (isRewardBannerVisible && i == 1 || !isRewardBannerVisible && i == 0) {
                    // expand only 1st group
                    expandableList?.expandGroup(i)
                } else {
                    expandableList?.collapseGroup(i)
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val status = items[position]
        // Re-enabled on every bind because a recycled holder may have last shown the pending page.
        viewHolder.swipeToRefreshView.isEnabled = true
        if (status.status == ContributionStatus.PENDING.status) {  // pending submission status
            viewHolder.swipeToRefreshView.isEnabled = false
            // Read from the scheduler on each bind so the button reflects an upload queued
            // earlier, including one started by the click.
            val isScheduled = when(type) {
                ContributionTabType.VERIFY_PLACE -> false
                ContributionTabType.EDIT_PLACE -> poiUploadScheduler.isUploadAllEditScheduled(viewHolder.submitAllBtn.context)
                else -> poiUploadScheduler.isUploadAllScheduled(viewHolder.submitAllBtn.context)
            }
            viewHolder.submitAllBtn.run {
                isClickable = !isScheduled
                isSelected = isScheduled
                if (isScheduled) {
                    text = context.resources.getString(R.string.geo_karta_poi_myedits_pending_submitting)
                } else {
                    text = context.resources.getString(R.string.geo_karta_poi_myedits_pending_submit_all_places)
                }
            }
        }
        val map = status.contribution.contributionDetails
        // Cleared rather than replaced so the child adapter holding this instance keeps seeing it.
        val placeIds = expandableTitles[position]?.apply { clear() }
            ?: mutableListOf<Long>().also { expandableTitles[position] = it }
        val expandableGroup = expandableGroups[position]?.apply { clear() }
            ?: mutableMapOf<Long, List<ContributionItemDetail>>().also { expandableGroups[position] = it }
        viewHolder.submitContainer.visibility = if (status.status == ContributionStatus.PENDING.status) View.VISIBLE else View.GONE
        // Created with the banner state at this moment; later changes reach only the position
        // passed to setRewardsBannerVisibility.
        val expandableAdapter = expandableAdapters[position] ?: run {
            ContributionExpandableListAdapter(viewHolder.expandableView.context, placeIds,
                expandableGroup, type, isRewardBannerVisible, onLearnMoreClickListener)
                .also { expandableAdapters[position] = it }
        }
        viewHolder.expandableView.setAdapter(expandableAdapter)
        if (map.isNotEmpty()) {
            // Place order follows the key order of the details map.
            placeIds.addAll(map.keys)
            expandableGroup.apply {
                putAll(map)
            }
            val size = placeIds.size + (expandableAdapters[position]?.getHeaderCount() ?: 0)
            for (i in 0 until size) {
                if (isRewardBannerVisible && i == 1 || !isRewardBannerVisible && i == 0) {
                    // expand only 1st group
                    viewHolder.expandableView.expandGroup(i)
                } else {
                    viewHolder.expandableView.collapseGroup(i)
                }
            }
            viewHolder.emptyView.visibility = View.GONE
            // Stored only for non-empty pages, so expand finds no list view for a page that was
            // empty when bound.
            listGroups[position] = viewHolder.expandableView
        } else {
            viewHolder.emptyTextView.text = status.emptyMessage
            // An empty page hides the submit container even when it is the pending page.
            viewHolder.submitContainer.visibility = View.GONE
            viewHolder.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Refills the shared collections and re-expands without rebinding, but also requests a rebind
     * when the group count would change; a page with no child adapter yet is simply rebound.
     */
    fun updateExpandableView(position: Int) {
        expandableAdapters[position]?.let { expandableAdapter ->
            val status = items[position]
            val details = status.contribution.contributionDetails
            // Example: an adapter showing 4 groups with 1 header receiving 5 places gives 4 != 6,
            // so a rebind is scheduled.
            if (expandableAdapter.groupCount != details.keys.size + expandableAdapter.getHeaderCount()) {
                notifyItemChanged(position)
            }
            expandableTitles[position]?.run {
                clear()
                addAll(details.keys)
            }
            expandableGroups[position]?.run {
                clear()
                putAll(details)
            }
            expandableAdapter.notifyDataSetChanged()
            expand(position)
        } ?: run {
            notifyItemChanged(position)
        }
    }

    /**
     * Each position must stay within ContributionStatus values, since the holder's listeners index
     * them by adapterPosition.
     */
    override fun getItemCount() = items.size

    fun setRewardsBannerVisibility(isVisible: Boolean, position: Int) {
        // The flag applies to all later-created child adapters, but only this position's existing
        // adapter is updated.
        isRewardBannerVisible = isVisible
        expandableAdapters[position]?.setRewardsBannerVisibility(isVisible)
    }
}
