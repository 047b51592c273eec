/*
 * Drives the leaderboard screen inside a BaseActivity. show() displays the layout, runs injection
 * and wires the list only the first time, and triggers a ranking load on every call. Each emission
 * of the view model's items LiveData then does three things: it sends an analytics event with the
 * user's position, switches between the failure panel, the empty panel and the list, and fills a
 * separate highlighted row for the current user when they are missing from the list. The menu
 * opens campaign details, and the empty-state button hands control to onPlaceClick.
 */
package com.pridatro.karta.poi.presentation.landing.leaderboard

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.component.analytic.tracker.LeaderBoardEventTracker
import com.pridatro.karta.poi.di.landing.DaggerLeaderBoardViewComponent
import com.pridatro.karta.poi.di.landing.LeaderBoardDependency
import com.pridatro.karta.poi.di.landing.LeaderBoardViewModule
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsActivity
import com.pridatro.karta.poi.repo.network.model.RankingResponse

import dagger.Lazy

import javax.inject.Inject

class LeaderBoardView(
    private val baseActivity: BaseActivity,
    private val leaderBoardDependency: LeaderBoardDependency,
    private val experimentalVariables: ExperimentalVariables,
    private val onPlaceClick: () -> Unit
) : BaseView<LeaderBoardViewModel> {

    override val layout: Int = R.layout.screen_leader_board

    @Inject
    lateinit var leaderBoardEventTracker: Lazy<LeaderBoardEventTracker>

    @Inject
    override lateinit var viewModelProvider: Lazy<LeaderBoardViewModel>

    /**
     * Kept for the object's lifetime, so repeated show() calls reuse the same adapter and data.
     */
    private var adapter: LeaderBoardAdapter = LeaderBoardAdapter()
    /**
     * Null until the first show(). It is cached so later calls redisplay the existing view instead
     * of inflating again.
     */
    private var view: View? = null

    override fun show() {
        bindTitle()

        // Injection and bindRecyclerView run only when no cached view could be displayed. This
        // registers the observer and click listeners once. setupDI comes first because
        // bindRecyclerView uses the injected tracker.
        var view = view?.let { baseActivity.display(it) }
        if (view == null) {
            view = baseActivity.display(layout)
            setupDI()
            bindRecyclerView(view)
        }
        this.view = view

        // Runs on every show(), so returning to the screen refreshes the rankings.
        viewModel.loadRanking()
    }

    override fun dismiss() {
        // Dummy
    }

    override fun hide() {
        // Dummy
    }

    private fun bindTitle() {
        val title = baseActivity.getString(R.string.geo_karta_poi_homefeed_leaderboard)
        baseActivity.setToolbarTitle(title)
    }

    private fun bindRecyclerView(view: View) {
        val imageEmpty = view.findViewById<View>(R.id.leader_board_empty_container)
        val imageFail = view.findViewById<View>(R.id.leader_board_failed_container)
        // Looked up in the screen layout by the same id the list row layout uses. This lets
        // fillUserView reach its texts with the row's text ids.
        val userItem = view.findViewById<View>(R.id.leader_board_item_container_view)

        val recyclerView = view.findViewById<RecyclerView>(R.id.leader_board_list)
        val failedRefresh = view.findViewById<Button>(R.id.leader_board_failed_refresh_button)
        failedRefresh.setOnClickListener {
            viewModel.loadRanking()
        }

        val emptyRefresh = view.findViewById<Button>(R.id.leader_board_empty_refresh_button)
        // This button does not reload the data; it calls onPlaceClick.
        emptyRefresh.setOnClickListener {
            onPlaceClick()
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)

        // Observed with the activity as lifecycle owner. A null response is treated as failure.
        // The analytics event fires on every emission that carries a user ranking, reloads
        // included.
        viewModel.items.observe(baseActivity, {
            it?.userRanking?.let { user ->
                leaderBoardEventTracker.get().sendDefault(user.position)
            }

            fillAdapter(it, imageFail, recyclerView, imageEmpty)
            fillUserView(it, userItem)
        })
    }

    /**
     * The user row is hidden when there is no response, no user ranking, a user position of 0, or
     * when rankingList already contains the user's entry (this relies on Ranking's equals). For
     * example, a user at position 57 who is absent from the list gets the tinted row with the
     * trophy hidden.
     */
    private fun fillUserView(response: RankingResponse?, view: View) {
        if (response == null) {
            view.visibility = View.GONE
        } else if (response.userRanking == null
            || response.rankingList.contains(response.userRanking)
            || response.userRanking?.position == 0
        ) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_D9FCDE))
            val trophy = view.findViewById<View>(R.id.leader_board_trophy_image)
            trophy.visibility = View.GONE

            view.findViewById<TextView>(R.id.leader_board_name_text).text =
                response.userRanking?.name

            view.findViewById<TextView>(R.id.leader_board_place_text).text =
                response.userRanking?.position.toString()

            view.findViewById<TextView>(R.id.leader_board_score_text).text =
                response.userRanking?.accepted.toString()
        }

    }

    /**
     * Exactly one of the failure panel, the empty panel and the list ends up visible. A null
     * response shows the failure panel. An empty rankingList shows the empty panel. Otherwise the
     * list shows, and a user ranking at position 3 tints the row with position 3. Without a user
     * ranking the value is -1, so no row is tinted.
     */
    private fun fillAdapter(
        response: RankingResponse?,
        imageFail: View,
        recyclerView: RecyclerView,
        imageEmpty: View
    ) {
        if (response == null) {
            imageFail.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            imageEmpty.visibility = View.GONE
        } else if (response.rankingList.isEmpty()) {
            imageEmpty.visibility = View.VISIBLE
            imageFail.visibility = View.GONE
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            imageEmpty.visibility = View.GONE
            imageFail.visibility = View.GONE
            adapter.currentUserPosition = response.userRanking?.position ?: -1
            adapter.items = response.rankingList
            // The adapter's setters do not notify, so the full refresh is triggered here after
            // both values are set.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        baseActivity.menuInflater.inflate(R.menu.menu_leaderboard, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_leader_board_campaign -> {
                val intent = Intent(baseActivity, CampaignDetailsActivity::class.java)
                baseActivity.startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds the component from an activity-backed module and the supplied dependency, then fills
     * the two Lazy fields. The tracker and the view model are created only on their first get().
     */
    private fun setupDI() {
        DaggerLeaderBoardViewComponent
            .builder()
            .leaderBoardViewModule(LeaderBoardViewModule(baseActivity))
            .leaderBoardDependency(leaderBoardDependency)
            .build()
            .inject(this)
    }

}
