/*
 * Declares the component that injects CampaignDetailsView. It takes its bindings from a
 * CampaignDetailsViewDependency instance and builds the view model through
 * CampaignDetailsViewModule.
 */
package com.pridatro.karta.poi.di.campaign

import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsView

import dagger.Component

@Component(
    dependencies = [CampaignDetailsViewDependency::class],
    modules = [CampaignDetailsViewModule::class]
)
@CampaignDetailsScope
interface CampaignDetailsViewComponent : CampaignDetailsViewDependency {
    fun inject(view: CampaignDetailsView)
}
