/*
 * Dagger component that assembles a map view's graph from outside dependencies plus its module,
 * then injects a GenericMapView.
 */
package com.pridatro.karta.poi.di.view

import com.pridatro.karta.poi.component.view.map.GenericMapView
import dagger.Component

@Component(
    dependencies = [GenericMapViewDependency::class],
    modules = [GenericMapViewModule::class]
)
@GenericMapViewScope
interface GenericMapViewComponent {
    fun inject(view: GenericMapView)
}
