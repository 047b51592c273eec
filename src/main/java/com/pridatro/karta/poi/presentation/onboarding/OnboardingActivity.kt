/*
 * Hosts the onboarding screen. setupDI builds a Dagger component from a new module and the SDK
 * component on KartaPOI.internal and injects the lateinit fields. onCreated then passes
 * homeFactory and qemTracker to an OnBoardingRevampView and makes it the active view, so injection
 * must happen first. getIntent stores a boolean extra under IS_FROM_APP_GUIDE_KEY, and
 * isFromAppGuide reads it back.
 */
package com.pridatro.karta.poi.presentation.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.di.onboarding.DaggerOnBoardingActivityComponent
import com.pridatro.karta.poi.di.onboarding.OnBoardingActivityModule
import com.pridatro.karta.poi.presentation.factory.HomeFactory
import javax.inject.Inject

class OnboardingActivity : BaseActivity() {
    companion object {
        const val IS_FROM_APP_GUIDE_KEY  = "IS_FROM_APP_GUIDE_KEY"

        fun getIntent(context: Context, isFromAppGuide: Boolean) =
            Intent(context, OnboardingActivity::class.java).apply {
                putExtra(IS_FROM_APP_GUIDE_KEY, isFromAppGuide)
            }
    }

    @Inject
    lateinit var experimentalVariables: ExperimentalVariables
    @Inject
    lateinit var homeFactory: HomeFactory

    @Inject
    lateinit var qemTracker: QEMTracker

    override fun getRootView() = R.id.root_view_group

    override fun getLayoutId() = R.layout.container_view

    override fun setupDI() {
        DaggerOnBoardingActivityComponent
            .builder()
            .onBoardingActivityModule(
                OnBoardingActivityModule()
            )
            .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent)
            .build().inject(this)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        setActiveView(OnBoardingRevampView(this, homeFactory, qemTracker))
    }

    override fun setupToolbar() {
        // The safe call skips hiding when the activity has no action bar.
        supportActionBar?.hide()
    }

    /**
     * Returns false when the activity was started without the extra.
     */
    fun isFromAppGuide() = intent.getBooleanExtra(IS_FROM_APP_GUIDE_KEY, false)
}
