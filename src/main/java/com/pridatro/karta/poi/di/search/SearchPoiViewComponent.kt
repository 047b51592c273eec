/*
 * Dagger graph for SearchPoiView. Either activity component can be its dependency, since both
 * extend SearchPoiViewDependency.
 */
package com.pridatro.karta.poi.di.search

import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiView

import dagger.Component

@SearchPoiViewScope
@Component(
    dependencies = [SearchPoiViewDependency::class],
    modules = [SearchPoiViewModule::class]
)
interface SearchPoiViewComponent {

    fun inject(searchPoiView: SearchPoiView)
}
