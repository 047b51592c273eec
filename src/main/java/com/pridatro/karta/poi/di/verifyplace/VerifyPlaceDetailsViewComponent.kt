/*
 * Dagger component for the details view, drawing on a VerifyPlaceDetailsViewDependency and
 * VerifyPlaceDetailsViewModule. By extending CategoryViewDependency and
 * ImageGalleryViewDependency, it can be passed as those views' parent.
 */
package com.pridatro.karta.poi.di.verifyplace

import com.pridatro.karta.poi.di.contribute.CategoryViewDependency
import com.pridatro.karta.poi.di.contribute.ImageGalleryViewDependency
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceDetailsView

import dagger.Component

@VerifyPlaceDetailsScope
@Component(
    dependencies = [VerifyPlaceDetailsViewDependency::class],
    modules = [VerifyPlaceDetailsViewModule::class]
)
interface VerifyPlaceDetailsViewComponent : CategoryViewDependency, ImageGalleryViewDependency {
    fun inject(verifyPlaceDetailsView: VerifyPlaceDetailsView)
}
