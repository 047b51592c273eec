/*
 * Hosts the verify-place details screen. setupDI builds a Dagger component from an activity module
 * and the SDK component and injects a lazily created details view. onCreated fills that view with
 * the TaskDetail parcelable from the launching intent and makes it active. getIntent stores the
 * task under the same private key that getTaskDetail reads, so intents built with it carry what
 * the screen expects. Back returns to the details view when another view is active, and leaves the
 * activity from the details view or when no view is active.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.di.verifyplace.DaggerVerifyPlaceDetailsActivityComponent
import com.pridatro.karta.poi.di.verifyplace.VerifyPlaceDetailsActivityModule
import com.pridatro.karta.poi.model.TaskDetail

import javax.inject.Inject

class VerifyPlaceDetailsActivity : BaseActivity() {

    override val rootView: Int
        get() = R.id.root_view_group

    @Inject
    lateinit var verifyPlaceDetailsView: dagger.Lazy<VerifyPlaceDetailsView>

    override val layoutId: Int
        get() = R.layout.container_view

    override fun onCreated(savedInstanceState: Bundle?) {

        setToolbarTitle(R.string.ran_karta_toolbar_title)

        supportActionBar?.show()
        // A Dagger Lazy returns the same instance on every get, so the comparison in onBackPressed
        // matches the view shown here.
        verifyPlaceDetailsView.get().also {
            // When the extra is absent, the view is still shown, just without a task detail.
            getTaskDetail()?.let { taskDetail ->
                it.setTaskDetail(taskDetail)
            }
            setActiveView(it)
        }
    }

    override fun onBackPressed() {
        activeView?.let {
            // If any other view is active, back swaps the details view in again instead of
            // finishing.
            if (it == verifyPlaceDetailsView.get()) {
                super.onBackPressed()
            } else {
                setActiveView(verifyPlaceDetailsView.get())
            }
        } ?: super.onBackPressed()
    }

    private fun getTaskDetail() =
        intent.getParcelableExtra<TaskDetail>(TASK_DETAIL)

    companion object {
        private const val TASK_DETAIL = "TASK_DETAIL"

        internal fun getIntent(context: Context, taskDetail: TaskDetail): Intent {
            return Intent(context, VerifyPlaceDetailsActivity::class.java).apply {
                putExtra(TASK_DETAIL, taskDetail)
            }
        }
    }

    /**
     * verifyPlaceDetailsView is lateinit, so reading it before this injection has run throws.
     */
    override fun setupDI() {
        DaggerVerifyPlaceDetailsActivityComponent
            .builder()
            .verifyPlaceDetailsActivityModule(VerifyPlaceDetailsActivityModule(this))
            .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent)
            .build()
            .inject(this)
    }
}
