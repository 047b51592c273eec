/*
 * Builds the home screen's activity graph from the SDK dependency and HomeActivityModule, then
 * injects HomeActivity; as a HomeViewDependency it also acts as the parent of HomeViewComponent.
 */
package com.pridatro.karta.poi.di.home

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.presentation.home.HomeActivity
import dagger.Component

@HomeScope
@Component(
    dependencies = [
        KartaPoiSdkDependency::class
    ],
    modules = [
        HomeActivityModule::class
    ]
)
interface HomeActivityComponent : HomeViewDependency {
    fun inject(activity: HomeActivity)
}
