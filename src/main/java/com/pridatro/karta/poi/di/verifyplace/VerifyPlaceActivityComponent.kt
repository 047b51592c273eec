/*
 * Dagger component for the verify-place home activity. It draws bindings from
 * KartaPoiSdkDependency and VerifyPlaceActivityModule, and by extending VerifyPlaceViewDependency
 * it can act as a child component's parent.
 */
package com.pridatro.karta.poi.di.verifyplace

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeActivity

import dagger.Component

@VerifyPlaceScope
@Component(
    dependencies = [
        KartaPoiSdkDependency::class
    ], modules = [VerifyPlaceActivityModule::class]
)
interface VerifyPlaceActivityComponent : VerifyPlaceViewDependency {

    fun inject(homeActivity: VerifyPlaceHomeActivity)
}
