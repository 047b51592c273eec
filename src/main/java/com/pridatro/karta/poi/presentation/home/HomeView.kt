/*
 * Shows the home screen of the place-contribution app inside a host activity and sends user
 * actions to HomeViewModel and to other activities. On the first show the layout is inflated,
 * dependency injection runs, and the performance grid, the home content grid and, behind a flag,
 * the edit-place entry are bound. Later shows only redisplay the cached view. The view model
 * supplies the home feed counts and the location used for place search. Each show also checks the
 * fine-location permission, and the result is passed to the view model.
 */
package com.pridatro.karta.poi.presentation.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.component.analytic.tracker.HomeRevampScreenEventTracker
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.view.popup.TooltipsTools
import com.pridatro.karta.poi.component.view.popup.view.PopUpAlign
import com.pridatro.karta.poi.component.view.popup.view.PopUpGravity
import com.pridatro.karta.poi.di.home.DaggerHomeViewComponent
import com.pridatro.karta.poi.di.home.HomeViewDependency
import com.pridatro.karta.poi.di.home.HomeViewModule
import com.pridatro.karta.poi.model.Performance
import com.pridatro.karta.poi.model.PerformanceTitle
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsActivity
import com.pridatro.karta.poi.presentation.home.adapter.HomeContent
import com.pridatro.karta.poi.presentation.home.adapter.HomeContentAdapter
import com.pridatro.karta.poi.presentation.home.adapter.PerformanceAdapter
import com.pridatro.karta.poi.presentation.home.adapter.PerformanceAdapterListener
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiRevampActivity
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeActivity
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named

class HomeView(
    private val baseActivity: BaseActivity,
    private val permission: Permission,
    private val homeViewDependency: HomeViewDependency,
    private val kartaPoiSharedPreferences: KartaPoiSharedPreferences,
    private val experimentalVariables: ExperimentalVariables
) : BaseView<HomeViewModel> {

    override val layout = R.layout.kartapoi_home

    /**
     * Filled by setupDI along with the other injected fields; reading any of them before injection
     * throws UninitializedPropertyAccessException, because they are lateinit.
     */
    @Inject
    override lateinit var viewModelProvider: Lazy<HomeViewModel>

    @Inject
    @Named("ClientTypeName")
    lateinit var clientName: Lazy<String>

    @Inject
    lateinit var searchPoiActivityBuilder: Lazy<SearchPoiActivity.Builder>

    @Inject
    lateinit var searchPoiRevampActivityBuilder: Lazy<SearchPoiRevampActivity.Builder>

    @Inject
    lateinit var homeScreenEventTracker: Lazy<HomeRevampScreenEventTracker>

    /**
     * Holds the inflated layout after the first show, so later shows skip inflation, injection and
     * binding, and no observers are registered a second time.
     */
    private var view: View? = null

    override fun dismiss()  = Unit

    override fun hide(): Unit = Unit

    private val locationPermission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Read again on every access through clientName, so it needs injection to have run first.
     */
    private val isKartaView: Boolean
        get() = ClientType.isKartaView(clientName.get())

    /**
     * bindTitle and bindHelp run on every show, before injection on the first one. This works
     * because bindHelp only reads the injected tracker inside its click listener.
     */
    override fun show() {
        bindTitle()
        bindHelp()

        val view = view?.let { baseActivity.display(it) } ?: run {
            baseActivity.display(layout).apply {
                // Injection must come before the bind calls, since they read viewModel and the
                // injected builders and tracker.
                setupDI()
                bindPerformance()
                bindHomeContent()
                if (experimentalVariables.isEditPlaceEnabled) {
                    bindEditPlace()
                }
            }
        }
        this.view = view
        checkLocationPermission()
        homeScreenEventTracker.get()
            .sendDefault()
    }

    /**
     * Sends the back event first, then leaves the result to BaseView's default.
     */
    override fun back(): Boolean {
        homeScreenEventTracker.get()
            .sendBack()
        return super.back()
    }

    private fun bindHelp() {
        val help = baseActivity.toolbarHelpView
        help?.setOnClickListener {
            homeScreenEventTracker.get().sendHelp()
            baseActivity.startActivity(LandingPlaceHolderActivity.getHelpIntent(baseActivity))
        }

        // The stored count goes up before the tooltip appears. Counts 0, 1 and 2 each show it, so
        // it appears on the first three shows and not again once the count reaches 3.
        if (kartaPoiSharedPreferences.getHomeTooltipRunCount() < TOOLTIP_MAX_COUNT) {
            kartaPoiSharedPreferences.setHomeTooltipRunCount(kartaPoiSharedPreferences.getHomeTooltipRunCount() + 1)
            TooltipsTools.on(baseActivity)
                    .pointView(help)
                    .position(PopUpGravity.BOTTOM)
                    .align(PopUpAlign.CENTER)
                    .text(baseActivity.getString(com.pridatro.karta.poi.R.string.geo_karta_poi_onboarding_tooltip_learn_about_competition))
                    .show()
        }
    }

    private fun bindTitle() {
        baseActivity.setToolbarTitle(R.string.geo_karta_poi_homefeed_map_your_city)
    }

    override fun resume() {
        super.resume()
    }

    private fun bindPerformance() {
        // The same gutter is applied to all four sides of every item, so two neighbouring cards
        // end up twice the gutter apart.
        val gutter = baseActivity.resources.getDimensionPixelOffset(R.dimen.grid_4)

        val performanceTitleList = baseActivity.findViewById<RecyclerView>(R.id.performance_recycler)

        // The list starts with no feed numbers, so the grid has its tiles before the feed arrives.
        // A Karta View client gets only the contribution tile, and other clients get one tile per
        // PerformanceTitle value.
        val list = if (isKartaView) {
            mutableListOf(Performance(PerformanceTitle.CONTRIBUTION))
        } else {
            PerformanceTitle.values().map { Performance(it) }.toMutableList()
        }

        val adapter = PerformanceAdapter(list, object : PerformanceAdapterListener {
            override fun onItemClick(performance: Performance) {
                // A contribution count of 0 opens the contribution screen in REVIEW status, and
                // any other count opens it in ACCEPTED. Every other tile opens the leaderboard.
                baseActivity.startActivity(if (performance.title == PerformanceTitle.CONTRIBUTION) {
                    LandingPlaceHolderActivity
                            .getContributionIntent(baseActivity,
                                    if (performance.number == 0) ContributionStatus.REVIEW else ContributionStatus.ACCEPTED
                            )
                } else {
                    LandingPlaceHolderActivity.getLeaderBoardIntent(baseActivity)
                })
            }
        })

        performanceTitleList.adapter = adapter
        performanceTitleList.layoutManager = StaggeredGridLayoutManager(
                HOME_PERFORMANCE_SPAN_COUNT,
                StaggeredGridLayoutManager.VERTICAL)
        performanceTitleList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(gutter, gutter, gutter, gutter)
            }
        })

        adapter.notifyDataSetChanged()

        // Each feed update empties and refills the same list object instead of assigning a new
        // one, then notifyDataSetChanged redraws the grid. The tile order comes again from
        // PerformanceTitle order, with contributions or userRanking filled in per title.
        viewModel.homeFeed.observe(baseActivity, Observer {
            list.clear()

            if (isKartaView) {
                list.add(Performance(PerformanceTitle.CONTRIBUTION, it.contributions))
            } else {
                list.addAll(
                        PerformanceTitle.values().map { p ->
                            Performance(p, if (p == PerformanceTitle.CONTRIBUTION) it.contributions else it.userRanking)
                        }
                )
            }

            adapter.notifyDataSetChanged()
        })
    }

    private fun bindHomeContent() {

        val gutter = baseActivity.resources.getDimensionPixelOffset(R.dimen.grid_0_7_5)

        val homeContentRecycler = baseActivity.findViewById<RecyclerView>(R.id.home_content_recycler)
        // ADD_NEW_PLACE is dropped unless its flag is on. The onEach step writes flags onto enum
        // constants, which are shared by every user of HomeContent for as long as the process
        // runs.
        val adapter = HomeContentAdapter(
                HomeContent.values()
                        .filter { content -> if (content == HomeContent.ADD_NEW_PLACE) experimentalVariables.isHomeAddNewPlaceEnabled else true }
                        .onEach { content ->
                            if (content == HomeContent.VERIFY_PLACE) {
                                // With maker-checker on, VERIFY_PLACE is marked new. With it off,
                                // it is marked coming soon instead, so exactly one of the two is
                                // set.
                                content.new = experimentalVariables.isMakerCheckerEnabled
                                content.comingSoon = !content.new
                            } else if (content == HomeContent.ADD_NEW_PLACE && isKartaView) {
                                // For Karta View clients the add-place card loses its info marker.
                                // Nothing in this method sets it back to true.
                                content.info = false
                            }
                        },
                { content ->
                    if (content == HomeContent.ADD_NEW_PLACE) {
                        homeScreenEventTracker.get().sendPoiCrowdsourcingFlow()
                        baseActivity.startActivity(LandingPlaceHolderActivity.getPlaceIntent(baseActivity))
                    } else if (content == HomeContent.VERIFY_PLACE) {
                        // The verification event is sent on every tap, but the verify screen opens
                        // only when maker-checker is enabled.
                        homeScreenEventTracker.get().sendPoiVerificationFlow()
                        if (experimentalVariables.isMakerCheckerEnabled) {
                            baseActivity.startActivity(VerifyPlaceHomeActivity.getIntent(baseActivity))
                        }
                    }
                },
                { content ->
                    if (content == HomeContent.ADD_NEW_PLACE) {
                        // This second callback reacts only for the add-place card, and opens the
                        // campaign details screen.
                        baseActivity.startActivity(Intent(baseActivity, CampaignDetailsActivity::class.java))
                    }
                }

        )

        homeContentRecycler.adapter = adapter
        homeContentRecycler.layoutManager = StaggeredGridLayoutManager(
                HOME_CONTENT_SPAN_COUNT,
                StaggeredGridLayoutManager.VERTICAL)

        homeContentRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(gutter, gutter, gutter, gutter)
            }
        })

        adapter.notifyDataSetChanged()

        // The load starts after bindPerformance, which runs first in show, has already registered
        // its homeFeed observer.
        viewModel.loadHomeFeed()

        // The safe call skips the title change when the layout has no such TextView.
        if (isKartaView) {
            baseActivity.findViewById<TextView>(R.id.home_contribution_title)?.apply {
                text = baseActivity.getString(R.string.ran_karta_view_home)
            }

        }
    }

    private fun bindEditPlace() {
        // The container is shown only when show found edit-place enabled, because this method is
        // called only in that case.
        baseActivity.findViewById<View>(R.id.edit_place_container)?.visibility = View.VISIBLE

        baseActivity.findViewById<View>(R.id.home_edit_place_bg)?.setOnClickListener {
            // The tap asks the view model to search and checks location permission again. The
            // search screen opens only when searchPOITrigger emits.
            viewModel.searchPOI()
            checkLocationPermission()
        }

        // The emitted value is the location handed to the search builder. The map-toggle flag
        // decides whether the revamp screen or the older screen is built.
        viewModel.searchPOITrigger.observe(baseActivity, Observer {
            homeScreenEventTracker.get().sendPoiUpdateFlow()
            baseActivity.startActivity(
                    if (experimentalVariables.isEditPlaceMapToggleEnabled) {
                        searchPoiRevampActivityBuilder.get().location(it).build()
                    } else {
                        searchPoiActivityBuilder.get().location(it).build()
                    })
        })
    }

    /**
     * Each check reports its result to the view model: true straight away when already granted, or
     * through the request callback otherwise.
     */
    private fun checkLocationPermission() {
        if (!permission.granted(locationPermission)) {
            requestLocationPermission()
        } else {
            locationGranted()
        }
    }

    // Asks again, while the system still shows the request, whenever a requested permission is
    // denied
    private fun requestLocationPermission() {
        // The callback ignores responses with any other request code.
        baseActivity.requestPermissions(locationPermission, LOCATION_PERMISSION) { permissionResponse ->
            if (permissionResponse.requestCode == LOCATION_PERMISSION) {
                // Any non-granted result, or an empty one (a cancelled request), counts as a denial;
                // the view model is told false and a denial is requested again while the system
                // still shows it, so the prompt repeats until granted or the refusal is permanent.
                if (permissionResponse.grantResults.isEmpty() || permissionResponse.grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                    viewModel.locationGranted(false)
                    if (permissionResponse.grantResults.isNotEmpty() && locationPermission.any { ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, it) })
                        requestLocationPermission()
                } else {
                    locationGranted()
                }
            }
        }
    }

    /**
     * Shared by the already-granted path and the granted-on-request path, so both tell the view
     * model the same way.
     */
    private fun locationGranted() =
            viewModel.locationGranted(true)

    /**
     * Builds the component from this activity's module and the passed-in dependency, then injects
     * this instance's lateinit fields.
     */
    private fun setupDI() {
        DaggerHomeViewComponent.builder()
                .homeViewModule(HomeViewModule(baseActivity))
                .homeViewDependency(homeViewDependency)
                .build().inject(this)
    }

    companion object {
        /**
         * Both grids lay out two columns.
         */
        private const val HOME_CONTENT_SPAN_COUNT = 2
        private const val HOME_PERFORMANCE_SPAN_COUNT = 2
        /**
         * Request code sent with the permission request and compared in its callback.
         */
        private const val LOCATION_PERMISSION = 1


        /**
         * How many times the help tooltip is shown, counted across launches through shared
         * preferences.
         */
        private const val TOOLTIP_MAX_COUNT = 3
    }
}
