/*
 * Declares the component that injects AddPlaceActivity under AddPlaceScope. By extending
 * AddPlaceViewDependency, it also exposes the bindings the add-place view component reads.
 */
package com.pridatro.karta.poi.di.contribute

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.presentation.addplace.AddPlaceActivity

import dagger.Component

@Component(
    dependencies = [KartaPoiSdkDependency::class],
    modules = arrayOf(AddPlaceActivityModule::class)
)
@AddPlaceScope
interface AddPlaceActivityComponent : AddPlaceViewDependency {
    fun inject(activity: AddPlaceActivity)
}
