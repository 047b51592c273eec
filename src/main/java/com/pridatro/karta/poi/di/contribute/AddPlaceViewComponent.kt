/*
 * Declares the component that injects AddPlaceView, fed by an AddPlaceViewDependency. It
 * re-exposes bindings through the category, image gallery and ML dependency interfaces.
 */
package com.pridatro.karta.poi.di.contribute

import com.pridatro.karta.poi.ml.di.KartaPoiMlDependency
import com.pridatro.karta.poi.presentation.addplace.AddPlaceView

import dagger.Component

@Component(
    dependencies = [AddPlaceViewDependency::class],
    modules = [AddPlaceViewModule::class]
)
@AddPlaceViewScope
interface AddPlaceViewComponent : CategoryViewDependency, ImageGalleryViewDependency,
    KartaPoiMlDependency {
    fun inject(addPlaceView: AddPlaceView)
}
