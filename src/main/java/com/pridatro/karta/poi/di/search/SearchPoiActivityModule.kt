/*
 * Supplies the SearchPoiActivity graph with its SearchPoiView and its search event tracker. Both
 * carry SearchPoiScope, so each is created once per component.
 */
package com.pridatro.karta.poi.di.search

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.component.analytic.tracker.PoiSearchEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.PoiSearchEventTrackerImpl
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiView

import dagger.Module
import dagger.Provides

@Module
class SearchPoiActivityModule(val activity: SearchPoiActivity) {

    @SearchPoiScope
    @Provides
    fun provideSearchPoiView(parent: SearchPoiActivityComponent): SearchPoiView {
        return SearchPoiView(
            baseActivity = activity,
            keyword = activity.keyword(),
            searchPoiType = activity.searchPoiType(),
            location = activity.location(),
            poiSuggestedName = activity.poiSuggestedName(),
            searchPoiViewDependency = parent
        )
    }

    @SearchPoiScope
    @Provides
    fun providePoiSearchEventTracker(analytics: Analytic): PoiSearchEventTracker {
        return PoiSearchEventTrackerImpl(analytics)
    }
}
