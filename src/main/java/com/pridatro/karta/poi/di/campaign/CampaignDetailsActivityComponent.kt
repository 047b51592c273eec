/*
 * Declares the component that injects CampaignDetailsActivity. By extending
 * CampaignDetailsViewDependency, it also exposes the repo, logger, location and experiment
 * bindings that the view component reads.
 */
package com.pridatro.karta.poi.di.campaign

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsActivity

import dagger.Component

@Component(
    dependencies = [KartaPoiSdkDependency::class],
    modules = [CampaignDetailsActivityModule::class]
)
@CampaignDetailsScope
interface CampaignDetailsActivityComponent: CampaignDetailsViewDependency {
    fun inject(activity: CampaignDetailsActivity)
}
