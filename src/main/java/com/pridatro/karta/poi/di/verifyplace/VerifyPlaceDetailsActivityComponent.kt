/*
 * Dagger component for the verify-place details activity, fed by KartaPoiSdkDependency and
 * VerifyPlaceDetailsActivityModule. Because it extends VerifyPlaceDetailsViewDependency and
 * GenericMapViewDependency, the component itself can stand in for either interface.
 */
package com.pridatro.karta.poi.di.verifyplace

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.view.GenericMapViewDependency
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceDetailsActivity

import dagger.Component

@VerifyPlaceDetailsActivityScope
@Component(
    dependencies = [
        KartaPoiSdkDependency::class
    ], modules = [VerifyPlaceDetailsActivityModule::class]
)
interface VerifyPlaceDetailsActivityComponent : VerifyPlaceDetailsViewDependency,
    GenericMapViewDependency {

    fun inject(verifyPlaceDetailsActivity: VerifyPlaceDetailsActivity)
}
