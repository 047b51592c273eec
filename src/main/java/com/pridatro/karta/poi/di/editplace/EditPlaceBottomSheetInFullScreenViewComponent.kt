/*
 * Dagger component that injects the full-screen bottom sheet view, taking location, logging and
 * analytics from its dependency interface and building objects with its module.
 */
package com.pridatro.karta.poi.di.editplace

import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetInFullScreenView

import dagger.Component

@EditPlaceBottomSheetInFullScreenViewScope
@Component(
    dependencies = [EditPlaceBottomSheetInFullScreenViewDependency::class],
    modules = [EditPlaceBottomSheetInFullScreenViewModule::class])
interface EditPlaceBottomSheetInFullScreenViewComponent {
    fun inject(view: EditPlaceBottomSheetInFullScreenView)
}
