/*
 * Dagger component that injects UploadVerifyPlaceWorker from KartaPoiSdkDependency bindings and
 * this module's use cases.
 */
package com.pridatro.karta.poi.di

import com.pridatro.karta.poi.component.worker.UploadVerifyPlaceWorker

import dagger.Component

@UploadVerifyPlaceWorkerScope
@Component(dependencies = [KartaPoiSdkDependency::class], modules = [UploadVerifyPlaceWorkerModule::class])
interface UploadVerifyPlaceWorkerComponent {
    fun inject(worker: UploadVerifyPlaceWorker)
}
