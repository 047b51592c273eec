/*
 * Dagger graph for the image gallery: ExperimentalVariables and Logger come from
 * ImageGalleryViewDependency, the rest from ImageGalleryViewModule.
 */
package com.pridatro.karta.poi.di.contribute

import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView
import dagger.Component

@ImageGalleryViewScope
@Component(
    dependencies = [ImageGalleryViewDependency::class],
    modules = [ImageGalleryViewModule::class]
)
interface ImageGalleryViewComponent {

    fun inject(imageGalleryView: ImageGalleryView)

}
