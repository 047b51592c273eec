/*
 * Sets up the home screen: setupDI injects the experiment flags and the home view through a Dagger
 * component built from this activity and the SDK component. onCreated hides the status bar and
 * makes the home view the active view.
 */
package com.pridatro.karta.poi.presentation.home

import android.os.Bundle
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.home.DaggerHomeActivityComponent
import com.pridatro.karta.poi.di.home.HomeActivityModule
import dagger.Lazy
import javax.inject.Inject

class HomeActivity : BaseActivity() {

    @Inject
    lateinit var experimentalVariables: ExperimentalVariables

    /**
     * Dagger Lazy defers building HomeView until the first get().
     */
    @Inject
    lateinit var homeView: Lazy<HomeView>

    override val rootView: Int = R.id.root_landing

    override val layoutId: Int = R.layout.activity_kartapoi_home

    override val toolbarLayout: Int = R.layout.toolbar_kartapoi_revamp

    override fun onCreated(savedInstanceState: Bundle?) {
        hideStatusBar()
        onPlaceClick()
    }

    fun onPlaceClick() {
        // Every call to get() on this Lazy returns the same HomeView instance, so repeated calls
        // reactivate one view rather than creating new ones.
        setActiveView(homeView.get())
    }

    override fun setupDI() {
         // The cast throws ClassCastException if the SDK component does not implement
         // KartaPoiSdkDependency.
         DaggerHomeActivityComponent.builder()
                .homeActivityModule((HomeActivityModule(this)))
                .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent as KartaPoiSdkDependency)
                .build()
                .inject(this)
    }
}
