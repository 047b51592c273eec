/*
 * Dagger graph for SearchPoiActivity, built on KartaPoiSdkDependency. Because it extends
 * SearchPoiViewDependency, the component itself can serve as SearchPoiView's dependency source.
 */
package com.pridatro.karta.poi.di.search

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity

import dagger.Component

@SearchPoiScope
@Component(
    dependencies = [KartaPoiSdkDependency::class],
    modules = [SearchPoiActivityModule::class]
)
interface SearchPoiActivityComponent: SearchPoiViewDependency {

    fun inject(activity: SearchPoiActivity)
}
