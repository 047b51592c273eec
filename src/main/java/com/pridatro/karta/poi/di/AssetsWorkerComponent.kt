/*
 * Dagger component that injects AssetsWorker from AssetsWorkerModule plus the bindings exposed by
 * KartaPoiSdkDependency.
 */
package com.pridatro.karta.poi.di

import com.pridatro.karta.poi.component.worker.AssetsWorker
import dagger.Component

@AssetsWorkerScope
@Component(
    modules = [AssetsWorkerModule::class],
    dependencies = [KartaPoiSdkDependency::class]
)
interface AssetsWorkerComponent {
    fun inject(worker: AssetsWorker)
}
