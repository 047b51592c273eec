/*
 * Dagger component that injects four upload workers, taking SDK-wide bindings from
 * KartaPoiSdkDependency and use cases from UploadEditPoiWorkerModule.
 */
package com.pridatro.karta.poi.di

import com.pridatro.karta.poi.component.worker.UploadAllEditWorker
import com.pridatro.karta.poi.component.worker.UploadEditPoiWorker
import com.pridatro.karta.poi.component.worker.UploadPhotoWorker
import com.pridatro.karta.poi.component.worker.UploadReportPoiWorker

import dagger.Component

@UploadEditPoiWorkScope
@Component(dependencies = [KartaPoiSdkDependency::class], modules = [UploadEditPoiWorkerModule::class])
interface UploadEditPoiWorkerComponent {

    /**
     * Members injection is resolved by static type, so each worker class needs its own inject
     * overload.
     */
    fun inject(worker: UploadAllEditWorker)
    fun inject(worker: UploadEditPoiWorker)
    fun inject(worker: UploadPhotoWorker)
    fun inject(worker: UploadReportPoiWorker)
}
