/*
 * Scope marking bindings held once per full-screen bottom sheet component.
 */
package com.pridatro.karta.poi.di.editplace

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EditPlaceBottomSheetInFullScreenViewScope
