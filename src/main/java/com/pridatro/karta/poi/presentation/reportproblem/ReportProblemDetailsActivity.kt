/*
 * Hosts ReportProblemDetailsView for one POI, set up from intent extras. getIntent writes the
 * extras, and the getters below read them back. setupDI builds the Dagger component and injects
 * the view. onCreated hands the view the POI detail, the verify-place flag and the task id, then
 * makes it the active view. Back navigation returns to that view before it closes the activity.
 */
package com.pridatro.karta.poi.presentation.reportproblem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.di.reportproblem.DaggerReportProblemDetailsActivityComponent
import com.pridatro.karta.poi.di.reportproblem.ReportProblemDetailsActivityModule
import com.pridatro.karta.poi.model.ReportPoiDetail
import dagger.Lazy
import javax.inject.Inject

class ReportProblemDetailsActivity : BaseActivity() {
    private val rootViewId: Int = R.id.root_view_group
    private val layoutResId: Int = R.layout.container_view


    @Inject
    lateinit var reportProblemDetailsView: Lazy<ReportProblemDetailsView>


    override fun getRootView(): Int {
        return rootViewId
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    /**
     * The getter re-reads the intent each time it is accessed. A missing extra falls back to an
     * empty ReportPoiDetail.
     */
    private val reportPoiDetail: ReportPoiDetail
        get() = intent.getParcelableExtra(REPORT_POI_DETAIL)
            ?: ReportPoiDetail()

    /**
     * getIntent may store a null taskId. In that case this getter returns an empty string.
     */
    private val verifyPlaceTaskId: String
        get() = intent.getStringExtra(VERIFY_PLACE_TASK_ID)
            ?: ""


    private val isVerifyPlaceFlow: Boolean
        get() = intent.getBooleanExtra(IS_VERIFY_PLACE_FLOW, false)


    override fun onCreated(savedInstanceState: Bundle?) {
        launchView()
    }


    private fun launchView() {
        // Dagger's Lazy returns the same instance on every get(), so this is the instance
        // onBackPressed compares against.
        val startView = reportProblemDetailsView.get()
        startView.setReportDetails(reportPoiDetail, isVerifyPlaceFlow, verifyPlaceTaskId)
        setActiveView(startView)
        toolbarBack?.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_back, null)
    }

    override fun onBackPressed() {
        if (activeView != null) {
            // Only the details view closes the activity. Any other active view first returns to
            // the details view.
            if (activeView == reportProblemDetailsView.get()) {
                super.onBackPressed()
            } else {
                setActiveView(reportProblemDetailsView.get())
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * This is the only place the lateinit view field is filled. Reading it before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun setupDI() {
        DaggerReportProblemDetailsActivityComponent.builder()
            .reportProblemDetailsActivityModule(
                ReportProblemDetailsActivityModule(
                    this
                )
            )
            .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent)
            .build()
            .inject(this)
    }

    companion object {

        private const val REPORT_POI_DETAIL = "REPORT_POI_DETAIL"
        /**
         * The stored key text differs from the constant's name, so getIntent and the getters must
         * both go through this constant.
         */
        private const val IS_VERIFY_PLACE_FLOW = "IS_VERIFY_PLACE"
        private const val VERIFY_PLACE_TASK_ID = "VERIFY_PLACE_TASK_ID"

        fun getIntent(context: Context, reportPoiDetails: ReportPoiDetail,
                      isVerifyPlace: Boolean = false, taskId: String? = null): Intent {
            return Intent(context, ReportProblemDetailsActivity::class.java).apply {
                // If an instance of this activity already exists in the task, it is brought to the
                // front instead of a new one being created.
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                putExtra(REPORT_POI_DETAIL, reportPoiDetails)
                putExtra(IS_VERIFY_PLACE_FLOW, isVerifyPlace)
                putExtra(VERIFY_PLACE_TASK_ID, taskId)
            }
        }
    }

}
