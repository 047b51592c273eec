/*
 * Presents the list of report reasons for a place and hands the chosen one to the details step.
 * The first call to show inflates the layout, injects dependencies, binds the reason list and the
 * place name and street, and logs an edit-reason event outside the verify-place flow. Later calls
 * only display the kept view again. Reasons arrive through the view model's categoryKey
 * observable, which fetchReason fills. Picking a reason writes it into the shared reportPoiDetail
 * and opens ReportProblemDetailsActivity for a result.
 */
package com.pridatro.karta.poi.presentation.reportproblem

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker
import com.pridatro.karta.poi.di.reportproblem.DaggerReportProblemCategoryViewComponent
import com.pridatro.karta.poi.di.reportproblem.ReportProblemCategoryViewDependency
import com.pridatro.karta.poi.di.reportproblem.ReportProblemCategoryViewModule
import com.pridatro.karta.poi.model.ReportPoiDetail

import dagger.Lazy

import javax.inject.Inject

class ReportProblemCategoryView(private val baseActivity: BaseActivity,
                                         private val reportPoiDetail: ReportPoiDetail,
                                         private val verifyPlaceTaskId: String,
                                         private val isVerifyPlaceFlow: Boolean,
                                         private val dependency: ReportProblemCategoryViewDependency) : BaseView<ReportProblemCategoryViewModel> {

    companion object {
        private const val REPORT_PROBLEM_REQUEST = 123
    }

    @Inject
    lateinit var reportProblemEventTracker: Lazy<ReportProblemEventTracker>

    @Inject
    override lateinit var viewModelProvider: Lazy<ReportProblemCategoryViewModel>
    override val layout: Int = R.layout.screen_report_problem_category
    /**
     * Null until the first show. After that it holds the inflated screen, so the screen is not
     * inflated or bound again.
     */
    private var view: View? = null


    override fun hide() {

    }

    override fun dismiss() {

    }

    override fun show() {
        view = view?.run {
            baseActivity.display(this)
        } ?: baseActivity.display(layout).also {
            // Must come before the binding steps, because the tracker and viewModelProvider are
            // lateinit fields filled by this injection.
            setupDI()
            bindReasonsView(it)
            bindPoiDetails(it)
            if (!isVerifyPlaceFlow) {
                // A missing poi id or reason is sent as an empty string.
                reportProblemEventTracker.get().sendEditReason(reportPoiDetail.poiId
                        ?: "", reportPoiDetail.reason?.toString() ?: "")
            }
        }
    }

    private fun bindPoiDetails(view: View) {
        val poiName = view.findViewById<TextView>(R.id.poi_name)
        val poiAddress = view.findViewById<TextView>(R.id.poi_address)
        poiName.text = reportPoiDetail.name
        poiAddress.text = reportPoiDetail.address.street
    }

    private fun bindReasonsView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.reason_list)
        // The current reason is preselected. The lambda changes reportPoiDetail, so the details
        // screen receives the newly chosen reason.
        val adapter = ReasonsAdapter(reportPoiDetail.reason) {
            reportPoiDetail.reason = it
            val intent = ReportProblemDetailsActivity.getIntent(baseActivity, reportPoiDetail, isVerifyPlaceFlow, verifyPlaceTaskId)
            baseActivity.requestResult(intent, REPORT_PROBLEM_REQUEST) {
                // Only RESULT_OK closes this screen, which then returns RESULT_OK with an empty
                // Intent. Any other result leaves the list open for another choice.
                if (it.resultCode == Activity.RESULT_OK) {
                    baseActivity.setResult(it.resultCode, Intent())
                    baseActivity.finish()
                }
            }
        }
        viewModel.categoryKey.observe(baseActivity, Observer {
            adapter.loadData(it)
        })
        recyclerView.adapter = adapter
        viewModel.fetchReason(isVerifyPlaceFlow)
    }


    private fun setupDI() {
        DaggerReportProblemCategoryViewComponent.builder()
                .reportProblemCategoryViewDependency(dependency)
                .reportProblemCategoryViewModule(ReportProblemCategoryViewModule(baseActivity))
                .build()
                .inject(this)
    }
}
