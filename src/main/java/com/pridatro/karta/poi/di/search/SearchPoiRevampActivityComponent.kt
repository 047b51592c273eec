/*
 * Dagger graph for SearchPoiRevampActivity. Because it extends both view dependency interfaces,
 * this component can be passed as the parent of both SearchPoiView and SearchPoiMapView.
 */
package com.pridatro.karta.poi.di.search

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiRevampActivity

import dagger.Component

@SearchPoiRevampScope
@Component(
    dependencies = [KartaPoiSdkDependency::class],
    modules = [SearchPoiRevampActivityModule::class]
)
interface SearchPoiRevampActivityComponent:
    SearchPoiViewDependency,
    SearchPoiMapViewDependency
{

    fun inject(activity: SearchPoiRevampActivity)
}
