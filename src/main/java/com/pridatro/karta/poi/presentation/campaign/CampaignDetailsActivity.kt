/*
 * Hosts the campaign details screen. It injects a lazily created details view, shows it as the
 * active view under a fixed title, and gives the toolbar back button a cross background.
 */
package com.pridatro.karta.poi.presentation.campaign

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.di.campaign.CampaignDetailsActivityModule
import com.pridatro.karta.poi.di.campaign.DaggerCampaignDetailsActivityComponent
import dagger.Lazy
import javax.inject.Inject

class CampaignDetailsActivity : BaseActivity() {

    @Inject
    lateinit var detailsView: Lazy<CampaignDetailsView>

    override val rootView = R.id.root_view_group

    override val layoutId = R.layout.container_view

    override fun setupDI() {
        // Passes this activity into the module and takes shared dependencies from the SDK
        // component. Because detailsView is a Lazy, the view is built only when get() is first
        // called.
        DaggerCampaignDetailsActivityComponent.builder()
                .campaignDetailsActivityModule(CampaignDetailsActivityModule(this))
                .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent)
                .build()
                .inject(this)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        setToolbarTitle(R.string.geo_karta_poi_aboutcampaign_about_the_campaign)
        setActiveView(detailsView.get())

        toolbarBack?.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_cross, null)
    }
}
