/*
 * Dagger component that injects VerifyPlaceHomeView from a VerifyPlaceViewDependency parent and
 * VerifyPlaceViewModule, exposing no bindings onward.
 */
package com.pridatro.karta.poi.di.verifyplace

import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeView

import dagger.Component

@VerifyPlaceViewScope
@Component(
    dependencies = [VerifyPlaceViewDependency::class],
    modules = [VerifyPlaceViewModule::class]
)
interface VerifyPlaceViewComponent {
    fun inject(verifyPlaceView: VerifyPlaceHomeView)
}
