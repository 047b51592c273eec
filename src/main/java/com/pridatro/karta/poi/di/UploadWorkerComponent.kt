/*
 * Declares the Dagger component that injects both upload worker types. It draws its bindings from
 * the SDK dependency plus the upload module.
 */
package com.pridatro.karta.poi.di

import com.pridatro.karta.poi.component.worker.UploadAllWorker
import com.pridatro.karta.poi.component.worker.UploadWorker

import dagger.Component

@Component(dependencies = [KartaPoiSdkDependency::class], modules = arrayOf(UploadWorkerModule::class))
@UploadWorkScope
interface UploadWorkerComponent {

    fun inject(worker: UploadAllWorker)
    fun inject(worker: UploadWorker)
}
