/*
 * Supplies the use cases the upload workers need. The submission use case is built from DAOs,
 * Gson, repositories and two trackers. It also takes the campaign use case, the assets use case
 * and the submission event tracker, which this same module provides. No provider here carries a
 * scope annotation, so Dagger builds a fresh instance for every injection point within a worker.
 * The module holds the Context passed to its constructor and hands it only to the assets use case.
 */
package com.pridatro.karta.poi.di

import android.content.Context

import com.google.gson.Gson
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTrackerImpl
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao
import com.pridatro.karta.poi.component.db.dao.PlaceDao
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.FileRepo
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.usecase.CampaignUseCase
import com.pridatro.karta.poi.usecase.CampaignUseCaseImpl
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase
import com.pridatro.karta.poi.usecase.upload.AssetsUseCaseImpl
import com.pridatro.karta.poi.usecase.upload.PoiSubmissionUseCase
import com.pridatro.karta.poi.usecase.upload.PoiSubmissionUseCaseImpl

import dagger.Module
import dagger.Provides

@Module
class UploadWorkerModule(private val context: Context) {
    @Provides
    fun provideCampaignUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        logger: Logger,
    ): CampaignUseCase = CampaignUseCaseImpl(geoCollectionRepo, logger)

    /**
     * Despite its name, this returns the PoiSubmissionUseCase. Named arguments bind each of the
     * nine dependencies to its constructor parameter by name, so reordering that constructor
     * cannot silently mismatch them. Types not provided in this module, such as PlaceDao, Gson,
     * GeoCollectionRepo and Logger, must resolve from the component's graph, or the Dagger build
     * fails.
     */
    @Provides
    fun provideSubmissionQueue(
        placeDao: PlaceDao,
        placeAssetsDao: PlaceAssetsDao,
        gson: Gson,
        campaignUseCase: CampaignUseCase,
        crowdsourcingRepo: CrowdsourcingRepo,
        fileRepo: FileRepo,
        assetsUseCase: AssetsUseCase,
        poiSubmissionEventTracker: PoiSubmissionEventTracker,
        qemTracker: QEMTracker
    ): PoiSubmissionUseCase {
        return PoiSubmissionUseCaseImpl(
            placeDao = placeDao,
            placeAssetsDao = placeAssetsDao,
            gson = gson,
            campaignUseCase = campaignUseCase,
            crowdsourcingRepo = crowdsourcingRepo,
            fileRepo = fileRepo,
            assetsUseCase = assetsUseCase,
            poiSubmissionEventTracker = poiSubmissionEventTracker,
            qemTracker = qemTracker
        )
    }

    /**
     * The QEMTracker goes in as the event tracker, and the module's Context is passed as the first
     * argument.
     */
    @Provides
    fun assetsUseCase(
        logger: Logger,
        eventTracker: QEMTracker
    ): AssetsUseCase = AssetsUseCaseImpl(context, logger, eventTracker)

    /**
     * Wraps the Analytic binding. Because the provider is unscoped, this tracker is a separate
     * instance from any tracker built elsewhere.
     */
    @Provides
    fun providePoiSubmissionEventTracker(
        analytic: Analytic
    ): PoiSubmissionEventTracker = PoiSubmissionEventTrackerImpl(analytic)
}
