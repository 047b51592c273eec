/*
 * Dagger component for the landing activity, built from a module that holds the activity and from
 * SDK-wide bindings; it implements four view dependency interfaces, so one instance can serve each
 * landing view, and it injects the activity.
 */
package com.pridatro.karta.poi.di.landing

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.contribute.ContributionDependency
import com.pridatro.karta.poi.di.help.HelpDependency
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity
import dagger.Component

@Component(
    modules = [LandingPlaceHolderActivityModule::class],
    dependencies = [KartaPoiSdkDependency::class]
)
@LandingPlaceHolderScope
interface LandingPlaceHolderActivityComponent: LandingPlaceDependency, LeaderBoardDependency, ContributionDependency,
    HelpDependency {

    fun inject(landingHomeActivity: LandingPlaceHolderActivity)
}
