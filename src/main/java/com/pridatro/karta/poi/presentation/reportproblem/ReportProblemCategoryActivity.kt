/*
 * Hosts the category step of problem reporting. getIntent packs a ReportPoiDetail, a verify-place
 * flag and an optional task id into extras, and the three accessors read them back with defaults
 * when they are absent. setupDI builds the Dagger component from a module wrapping this activity
 * plus the SDK dependency, and injects a lazy ReportProblemCategoryView. onCreated then sets the
 * toolbar title and back icon and makes that view active. Injection has to happen before
 * onCreated, because reading an uninitialised lateinit property throws.
 */
package com.pridatro.karta.poi.presentation.reportproblem

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.res.ResourcesCompat

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.reportproblem.DaggerReportProblemCategoryActivityComponent
import com.pridatro.karta.poi.di.reportproblem.ReportProblemCategoryActivityModule
import com.pridatro.karta.poi.model.ReportPoiDetail

import dagger.Lazy

import javax.inject.Inject

class ReportProblemCategoryActivity : BaseActivity() {

    companion object {


        private const val REPORT_POI_DETAIL = "REPORT_POI_DETAIL"
        private const val VERIFY_PLACE_TASK_ID = "VERIFY_PLACE_TASK_ID"
        private const val IS_VERIFY_PLACE_FLOW = "IS_VERIFY_PLACE"

        /**
         * A null taskId is stored as a null extra, which verifyPlaceTaskId turns into an empty
         * string.
         */
        fun getIntent(context: Context, reportPoiDetails: ReportPoiDetail, isVerifyPlace: Boolean = false, taskId: String? = null): Intent {
            return Intent(context, ReportProblemCategoryActivity::class.java).apply {
                putExtra(REPORT_POI_DETAIL, reportPoiDetails)
                putExtra(IS_VERIFY_PLACE_FLOW, isVerifyPlace)
                putExtra(VERIFY_PLACE_TASK_ID, taskId)
            }
        }

    }


    @Inject
    lateinit var reportProblemCategoryView: Lazy<ReportProblemCategoryView>

    override val rootView: Int = R.id.root_view_group

    override val layoutId = R.layout.container_view

    fun reportPoiDetail(): ReportPoiDetail {
        // Falls back to a default-constructed ReportPoiDetail when the extra is absent.
        return intent.getParcelableExtra<ReportPoiDetail>(REPORT_POI_DETAIL) ?: ReportPoiDetail()
    }

    fun isVerifyPlaceFlow(): Boolean {
        return intent.getBooleanExtra(IS_VERIFY_PLACE_FLOW, false)
    }

    fun verifyPlaceTaskId(): String {
        return intent.getStringExtra(VERIFY_PLACE_TASK_ID) ?: ""
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        setToolbarTitle(R.string.geo_karta_poi_editplace_reportproblem_title)
        setActiveView(reportProblemCategoryView.get())
        toolbarBack?.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_back, null)
    }

    override fun setupDI() {
        // The cast throws ClassCastException if sdkComponent does not implement
        // KartaPoiSdkDependency.
        DaggerReportProblemCategoryActivityComponent.builder()
                .reportProblemCategoryActivityModule(ReportProblemCategoryActivityModule(this))
                .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent as KartaPoiSdkDependency)
                .build().inject(this)
    }

}
