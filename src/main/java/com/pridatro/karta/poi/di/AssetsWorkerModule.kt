/*
 * Dagger module that holds the worker's Context and builds an AssetsUseCaseImpl from it. The
 * Logger and QEMTracker it needs come from the component's KartaPoiSdkDependency. The provider is
 * unscoped, so each injection gets a new instance.
 */
package com.pridatro.karta.poi.di

import android.content.Context
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase
import com.pridatro.karta.poi.usecase.upload.AssetsUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
class AssetsWorkerModule(
    private val context: Context
) {
    @Provides
    fun assetsUseCase(
        logger: Logger,
        eventTracker: QEMTracker
    ): AssetsUseCase = AssetsUseCaseImpl(
        context = context,
        logger = logger,
        eventTracker = eventTracker
    )
}
