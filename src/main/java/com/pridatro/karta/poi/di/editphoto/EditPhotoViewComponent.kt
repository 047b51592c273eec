/*
 * View-level graph built on EditPhotoViewDependency. Because it also implements
 * KartaPoiMlDependency, the component itself can serve as the ML component's dependency.
 */
package com.pridatro.karta.poi.di.editphoto

import com.pridatro.karta.poi.ml.di.KartaPoiMlDependency
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoView
import dagger.Component

@EditPhotoViewScope
@Component(
    dependencies = [EditPhotoViewDependency::class],
    modules = [EditPhotoViewModule::class]
)
interface EditPhotoViewComponent : KartaPoiMlDependency {
    fun inject(editPhotoView: EditPhotoView)
}
