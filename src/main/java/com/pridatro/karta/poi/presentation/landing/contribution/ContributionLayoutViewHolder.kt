/*
 * Builds one contribution tab page with two horizontal lists: a row of status titles and a
 * snapping pager with one expandable page per status, in PENDING, REVIEW, ACCEPTED, REJECTED
 * order. The two lists reach each other only through ContributionViewModel. A title tap or a
 * reported swipe is recorded with the view model and loads that status, and observers on the tab's
 * LiveData select a title, scroll the pager and fill pages. Server pages for a status are merged
 * by currentPage, except PENDING, which is replaced whole.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.landing.contribution

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.component.analytic.tracker.PoiContributionEventTracker
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.model.Contribution
import com.pridatro.karta.poi.model.ContributionExpandable
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsActivity
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus.ACCEPTED
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus.PENDING
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus.REJECTED
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus.REVIEW
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionTabType.ADD_PLACE
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionTabType.EDIT_PLACE
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionTabType.VERIFY_PLACE
import com.pridatro.karta.poi.presentation.landing.contribution.adapter.ContributionTitleAdapter
import com.pridatro.karta.poi.presentation.landing.contribution.adapter.ContributionViewAdapter
import com.pridatro.karta.poi.presentation.landing.contribution.listener.PagerSnapOnScrollListener
import com.pridatro.karta.poi.presentation.landing.contribution.listener.PagerSnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
import com.pridatro.karta.poi.presentation.landing.contribution.listener.PositionChangeListener
import com.pridatro.karta.poi.util.enforceSingleScrollDirection

class ContributionLayoutViewHolder(
    private val clientName: String,
    private val view: View,
    private val viewModel: ContributionViewModel,
    private val baseActivity: BaseActivity,
    private val contributionEventTracker: PoiContributionEventTracker,
    private val poiUploadScheduler: PoiUploadScheduler
) : RecyclerView.ViewHolder(view) {

    private val context = view.context

    /**
     * An index in this list is the title and page position on both recyclers, so position 3 always
     * means REJECTED.
     */
    private val contributions = listOf(PENDING, REVIEW, ACCEPTED, REJECTED)
    /**
     * Holds the status codes in the same order, [-1, 1, 2, 3]. It turns a position into a code and
     * a server status back into an index.
     */
    private val contributionStatus = contributions.map { it.status }

    fun bindContribution(type: ContributionTabType) {
        // Titles are bound first, so the initial REVIEW selection is recorded with the view model
        // before the pager's observers are registered.
        bindContributionTitle(view, type)
        bindContributionView(view, type)
    }

    private fun bindContributionTitle(view: View, type: ContributionTabType) {
        val contributionTitleAdapter = getContributionTitleAdapter(view, type)
        // The when picks the tab's LiveData pair. ADD_PLACE takes the else branch.
        val (scrollChange, contributionLiveData) = when (type) {
            VERIFY_PLACE -> Pair(
                viewModel.verifyPlaceScrollChangePosition,
                viewModel.verifyPlaceContribution
            )

            EDIT_PLACE -> Pair(
                viewModel.suggestEditScrollChangePosition,
                viewModel.suggestEditContribution
            )

            else -> Pair(viewModel.addNewScrollChangePosition, viewModel.addNewContribution)
        }
        // A pager swipe, reported as a scroll change, is mirrored on the titles. For example,
        // value 2 logs ACCEPTED and highlights the third title.
        scrollChange.observe(baseActivity, Observer {
            val position = it.toInt()
            contributionEventTracker.sendCategory(contributions[position].name)
            contributionTitleAdapter.selectTitle(position)
        })
        // The titles adapter also gets every contribution update for this tab.
        contributionLiveData.observe(baseActivity, Observer {
            contributionTitleAdapter.updateContribution(it)
        })
    }

    private fun bindContributionView(view: View, type: ContributionTabType) {
        // Starts with one placeholder per status, holding its empty-state message and an empty
        // Contribution. The observer below replaces entries in place.
        val contributionItemDetails = contributions
            .map { ContributionExpandable(context.getString(it.messageKey), it.status, Contribution()) }
            .toMutableList()

        val (contributionViewAdapter, linearLayoutManager) = getContributionViewAdapter(
            contributionItemDetails,
            view,
            type
        )
        val (contributionLiveData, titleClickPosition) = when (type) {
            VERIFY_PLACE -> Pair(
                viewModel.verifyPlaceContribution,
                viewModel.verifyPlaceTitleClickPosition
            )

            EDIT_PLACE -> Pair(
                viewModel.suggestEditContribution,
                viewModel.suggestEditTitleClickPosition
            )

            else -> Pair(viewModel.addNewContribution, viewModel.addNewTitleClickPosition)
        }
        contributionLiveData.observe(baseActivity, Observer {
            val (status, contributionsFromServer) = it
            // Maps the server status to its row. For example, 1 (REVIEW) gives index 1 and -1
            // (PENDING) gives index 0.
            val index = contributionStatus.indexOf(status)
            val contributionStatusExpandable = contributionItemDetails[index].status
            val contributionExpandable = contributionItemDetails[index].contribution
            // PENDING rows are replaced outright and redraw the whole pager. Other statuses merge
            // by page and refresh only their own row.
            if (contributionStatusExpandable == PENDING.status) {
                contributionItemDetails[index].contribution = contributionsFromServer
                contributionViewAdapter.notifyDataSetChanged()
            } else {
                // A newer page is appended to the details already loaded for each key
                val contribution = if (contributionExpandable.currentPage < contributionsFromServer.currentPage) {
                    // Each list is copied into a mutable list, so appending does not touch the
                    // lists held by the current Contribution. For example, loaded page 1 with a:
                    // [x] plus server page 2 with a: [y] and b: [z] gives a: [x, y], b: [z] and
                    // currentPage 2.
                    val contributionDetailsEntriesType = contributionExpandable.contributionDetails
                    val contributionDetailsCopy = contributionDetailsEntriesType
                        .mapValues { it.value.toMutableList() }
                        .toMutableMap()
                    contributionsFromServer.contributionDetails.entries.forEach { entries ->
                        contributionDetailsCopy[entries.key]?.run {
                            this.addAll(entries.value)
                        } ?: run {
                            contributionDetailsCopy[entries.key] = entries.value.toMutableList()
                        }
                    }
                    Contribution(
                        currentPage = contributionsFromServer.currentPage,
                        totalCount = contributionsFromServer.totalCount,
                        contributionDetails = contributionDetailsCopy
                    )
                } else {
                    // A page that is not newer than the loaded one, such as a repeated page 1, is
                    // dropped and the loaded data is kept.
                    contributionExpandable
                }
                contributionItemDetails[index].contribution = contribution
                contributionViewAdapter.updateExpandableView(index)
            }
        })
        // A recorded title click jumps the pager straight to that page without animation.
        titleClickPosition.observe(baseActivity, Observer {
            val position = it.toInt()
            contributionEventTracker.sendCategory(contributions[position].name)
            linearLayoutManager.scrollToPosition(position)
        })
        // Only the ADD_PLACE tab has a rewards banner. It is placed on the last recorded title
        // click position, or 0 if none is set.
        if (type == ADD_PLACE) {
            viewModel.rewardBannerVisibility.observe(baseActivity, Observer {
                contributionViewAdapter.setRewardsBannerVisibility(
                    it,
                    viewModel.addNewTitleClickPosition.value ?: 0
                )
            })
            viewModel.checkCampaignHasRewards(clientName)
        }
    }

    private fun getContributionTitleAdapter(view: View, type: ContributionTabType): ContributionTitleAdapter {
        val layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        val contributionTitle = contributions
            .map { it to 0 }
            .toMutableList()
        // A title tap records the click for this tab and loads that status.
        val positionChangeListener = object : PositionChangeListener {
            override fun onPositionChange(position: Int) {
                viewModel.setTitleClick(position, type)
                onStatusChange(contributionStatus[position], type)
            }
        }
        val contributionTitleAdapter = ContributionTitleAdapter(
            context,
            contributionTitle,
            positionChangeListener
        )
        // Resolves to 1, REVIEW's index. This matches its place in contributions because both
        // follow enum order, so REVIEW is preselected and recorded as the tab's title click.
        val position = ContributionStatus.values().indexOf(ContributionStatus.valueOf(REVIEW.name))
        contributionTitleAdapter.selectTitle(position)
        viewModel.setTitleClick(position, type)
        view.findViewById<RecyclerView>(R.id.contribution_title_recycler).apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = contributionTitleAdapter
        }
        return contributionTitleAdapter
    }

    private fun getContributionViewAdapter(
        contributionItemDetails: MutableList<ContributionExpandable>,
        view: View,
        type: ContributionTabType
    ): Pair<ContributionViewAdapter, LinearLayoutManager> {
        // The first callback pushes an item, paired with the tab type, into the view model's
        // channel without suspending. The second empties one status page and asks the view model
        // to reload it. The third opens CampaignDetailsActivity.
        val contributionViewAdapter = ContributionViewAdapter(
            baseActivity,
            contributionItemDetails,
            poiUploadScheduler,
            contributionEventTracker,
            type,
            { viewModel.contributionChannel.offer(it to type) },
            contributionExpandableInvalidate@{ contributionType: Int ->
                val index = contributionStatus.indexOf(contributionType)
                // contributionType is a status code. For example, 3 clears the REJECTED page at
                // index 3.
                contributionItemDetails[index].contribution = Contribution()
                viewModel.reload(contributionType, type)
            },
            contribution@{
                baseActivity.startActivity(Intent(baseActivity, CampaignDetailsActivity::class.java))
            }
        )
        val layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.contribution_view_recycler).apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            this.enforceSingleScrollDirection()
            adapter = contributionViewAdapter
        }
        // Asks the view model to load all four statuses, [-1, 1, 2, 3], for this tab up front.
        loadStatuses(contributions.map { it.status }, type)
        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper.attachToRecyclerView throws if the recycler already has an
        // OnFlingListener, so any existing one is cleared first.
        view.findViewById<RecyclerView>(R.id.contribution_view_recycler).onFlingListener = null
        snapHelper.attachToRecyclerView(view.findViewById(R.id.contribution_view_recycler))
        // The listener is set to NOTIFY_ON_SCROLL_STATE_IDLE. Each reported position records a
        // scroll change for the tab, which the title side observes, and loads that status.
        view.findViewById<RecyclerView>(R.id.contribution_view_recycler).addOnScrollListener(
            PagerSnapOnScrollListener(
                snapHelper,
                NOTIFY_ON_SCROLL_STATE_IDLE,
                object : PositionChangeListener {
                    override fun onPositionChange(position: Int) {
                        viewModel.setScrollChange(position, type)
                        onStatusChange(contributionStatus[position], type)
                    }
                })
        )
        return Pair(contributionViewAdapter, layoutManager)
    }

    /**
     * The title and pager listeners both end here, so a status is loaded whenever it is picked by
     * a tap or a swipe.
     */
    private fun onStatusChange(status: Int, type: ContributionTabType) {
        viewModel.load(status, type)
    }

    private fun loadStatuses(statuses: List<Int>, type: ContributionTabType) {
        viewModel.loadBuffer(statuses, type)
    }
}
