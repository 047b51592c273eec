/*
 * Shows the contribution landing screen inside the host activity and sets up its tab bar and page
 * pager. On the first show() it inflates the layout, injects its Lazy dependencies through a
 * Dagger component, then binds tabs. Later calls reuse the inflated view. Feature flags in
 * ExperimentalVariables decide which contribution tabs exist, and the same tab list feeds both the
 * title row and the pager, so their indices line up.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.component.analytic.tracker.PoiContributionEventTracker
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.di.contribute.ContributionDependency
import com.pridatro.karta.poi.di.contribute.ContributionViewModule
import com.pridatro.karta.poi.di.contribute.DaggerContributionViewComponent
import com.pridatro.karta.poi.presentation.landing.contribution.adapter.ContributionTabTitleAdapter
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named

class ContributionView(
    private val baseActivity: BaseActivity,
    private val contributionDependency: ContributionDependency,
    private val experimentalVariables: ExperimentalVariables
) : BaseView<ContributionViewModel> {

    override val layout = R.layout.landing_contribution

    /**
     * The injected fields stay uninitialized until setupDI runs on the first show(), so back() and
     * bindTab must not run before it.
     */
    @Inject
    override lateinit var viewModelProvider: Lazy<ContributionViewModel>

    @Inject
    @Named("ClientTypeName")
    lateinit var clientName: Lazy<String>

    @Inject
    lateinit var contributionEventTracker: Lazy<PoiContributionEventTracker>

    @Inject
    lateinit var poiUploadScheduler: Lazy<PoiUploadScheduler>

    private var view: View? = null

    /**
     * Holds a ContributionStatus constant name and starts as REVIEW. The setter stores any string
     * as given, without checking it.
     */
    private var defaultContributionStatus: String = ContributionStatus.REVIEW.name

    fun setDefaultContributionStatus(contributionStatus: String) {
        defaultContributionStatus = contributionStatus
    }

    override fun show() {
        val toolbarTitle = baseActivity.getString(R.string.geo_karta_poi_contributions_title)
        baseActivity.setToolbarTitle(toolbarTitle)
        // Injection and tab binding happen only the first time the layout is inflated
        view = view?.run(baseActivity::display) ?: baseActivity.display(layout).also {
            setupDI(contributionDependency)
            bindTab(it)
        }
    }

    private fun bindTab(view: View) {
        val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)
        val tabRecyclerView = view.findViewById<RecyclerView>(R.id.contribution_main_title_recycler)
        val tabList =
            if (experimentalVariables.isEditPlaceEnabled || experimentalVariables.isMakerCheckerEnabled) {
                tabRecyclerView.visibility = View.VISIBLE
                tabRecyclerView.setHasFixedSize(true)
                // The filter keeps enum declaration order. For example, with edit enabled and
                // maker-checker disabled, the list is ADD_PLACE and EDIT_PLACE, so count is 2.
                val list = ContributionTabType.values().filter {
                    it == ContributionTabType.ADD_PLACE ||
                            (experimentalVariables.isEditPlaceEnabled && it == ContributionTabType.EDIT_PLACE) ||
                            (experimentalVariables.isMakerCheckerEnabled && it == ContributionTabType.VERIFY_PLACE)
                }

                val count = list.size

                // Using the tab count as the span count lays all titles out in one row of equal
                // columns.
                tabRecyclerView.layoutManager = GridLayoutManager(baseActivity, count)
                val contributionTabTitleAdapter = ContributionTabTitleAdapter(
                    baseActivity,
                    list,
                    onTabClick = { index: Int ->
                        viewPager.setCurrentItem(index, true)
                    }
                )
                tabRecyclerView.adapter = contributionTabTitleAdapter
                contributionTabTitleAdapter.selectTitle(
                    ContributionTabType.values().indexOf(ContributionTabType.ADD_PLACE)
                )
                list
            } else {
                tabRecyclerView.visibility = View.GONE
                listOf(ContributionTabType.ADD_PLACE)
            }

        viewPager.adapter = ContributionLayoutAdapter(
            clientName.get(),
            viewModel,
            baseActivity,
            contributionEventTracker.get(),
            poiUploadScheduler.get(),
            tabList
        )
        // Swiping is disabled, so pages change only through title clicks.
        viewPager.isUserInputEnabled = false
    }

    override fun hide() {
    }

    override fun dismiss() {

    }

    override fun back(): Boolean {
        // Sends the back event and then always reports the press as handled.
        contributionEventTracker.get().sendBack()
        return true
    }

    private fun setupDI(contributionDependency: ContributionDependency) {
        DaggerContributionViewComponent.builder()
                .contributionViewModule(ContributionViewModule(baseActivity))
                .contributionDependency(contributionDependency)
                .build()
                .inject(this)
    }
}
