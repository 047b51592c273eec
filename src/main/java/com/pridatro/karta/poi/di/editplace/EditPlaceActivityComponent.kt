/*
 * Dagger component for the edit-place activity. It extends both view dependency interfaces, so one
 * instance can serve as the dependency of both view-level components.
 */
package com.pridatro.karta.poi.di.editplace

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.presentation.editplace.EditPlaceActivity

import dagger.Component

@EditPlaceScope
@Component(dependencies = [KartaPoiSdkDependency::class], modules = [EditPlaceMapActivityModule::class])
interface EditPlaceActivityComponent : EditPlaceMapViewDependency, EditPlaceBottomSheetInFullScreenViewDependency {
    fun inject(activity: EditPlaceActivity)
}
