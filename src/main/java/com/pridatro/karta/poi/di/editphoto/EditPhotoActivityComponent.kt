/*
 * Activity-level graph for the photo editor. It takes bindings from KartaPoiSdkDependency, adds
 * EditPhotoActivityModule, and exposes the EditPhotoViewDependency bindings to child components.
 */
package com.pridatro.karta.poi.di.editphoto

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoActivity
import dagger.Component

@EditPhotoScope
@Component(
    dependencies = [KartaPoiSdkDependency::class],
    modules = [EditPhotoActivityModule::class]
)
interface EditPhotoActivityComponent : EditPhotoViewDependency {
    fun inject(activity: EditPhotoActivity)
}
