/*
 * Hosts the verify-place home screen. setupDI builds a Dagger component from an activity module
 * and the SDK component and injects a lazily created home view, which onCreated shows with the
 * action bar hidden. getIntent builds a launch intent with no extras. Back handling is left to
 * BaseActivity.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.di.verifyplace.DaggerVerifyPlaceActivityComponent
import com.pridatro.karta.poi.di.verifyplace.VerifyPlaceActivityModule

import javax.inject.Inject

class VerifyPlaceHomeActivity : BaseActivity() {

    override val rootView: Int
        get() = R.id.root_view_group

    @Inject
    lateinit var verifyPlaceHomeView: dagger.Lazy<VerifyPlaceHomeView>
    override val layoutId: Int
        get() = R.layout.container_view

    override fun onCreated(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        // The home view is created on this first get and stays the same instance afterwards.
        setActiveView(verifyPlaceHomeView.get())
    }

    companion object {
        internal fun getIntent(context: Context): Intent {
            return Intent(context, VerifyPlaceHomeActivity::class.java)
        }
    }

    /**
     * verifyPlaceHomeView is lateinit, so it can't be read before this injection has run.
     */
    override fun setupDI() {
        DaggerVerifyPlaceActivityComponent
            .builder()
            .verifyPlaceActivityModule(VerifyPlaceActivityModule(this))
            .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent)
            .build()
            .inject(this)
    }
}
