/*
 * Supplies the use cases and event trackers that the upload workers injected by
 * UploadEditPoiWorkerComponent need. It combines SDK-wide bindings (DAOs, Gson, repositories,
 * Logger, QEMTracker, Analytic) with the Context handed to this module. None of the providers has
 * a scope annotation, so Dagger builds fresh instances on every request. The asset use case and
 * both trackers are created first and then passed into the edit submission use case.
 */
package com.pridatro.karta.poi.di

import android.content.Context

import com.google.gson.Gson
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTrackerImpl
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTrackerImpl
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao
import com.pridatro.karta.poi.component.db.dao.PlaceDao
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.FileRepo
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase
import com.pridatro.karta.poi.usecase.upload.AssetsUseCaseImpl
import com.pridatro.karta.poi.usecase.upload.EditPoiSubmissionUseCase
import com.pridatro.karta.poi.usecase.upload.EditPoiSubmissionUseCaseImpl

import dagger.Module
import dagger.Provides

@Module
class UploadEditPoiWorkerModule(private val context: Context) {

    /**
     * Arguments are passed positionally in the order EditPoiSubmissionUseCaseImpl declares them.
     * Reordering the constructor means updating this call.
     */
    @Provides
    fun provideEditPoiSubmissionUseCase(
        placeDao: PlaceDao,
        placeAssetsDao: PlaceAssetsDao,
        gson: Gson,
        crowdsourcingRepo: CrowdsourcingRepo,
        fileRepo: FileRepo,
        assetsUseCase: AssetsUseCase,
        reportProblemEventTracker: ReportProblemEventTracker,
        poiUpdateInformationEventTracker: PoiUpdateInformationEventTracker
    ): EditPoiSubmissionUseCase {
        return EditPoiSubmissionUseCaseImpl(
            placeDao,
            placeAssetsDao,
            gson,
            crowdsourcingRepo,
            fileRepo,
            assetsUseCase,
            reportProblemEventTracker,
            poiUpdateInformationEventTracker
        )
    }

    /**
     * Asset handling gets this module's Context, not the one held by the SDK module. The
     * verify-place module has its own copy of this provider because it is installed in a different
     * component.
     */
    @Provides
    fun assetsUseCase(logger: Logger, eventTracker: QEMTracker): AssetsUseCase {
        return AssetsUseCaseImpl(context, logger, eventTracker)
    }

    /**
     * Both trackers wrap the same SDK-wide Analytic, so their events reach the host's analytics
     * kit.
     */
    @Provides
    fun provideReportProblemEventTracker(analytic: Analytic): ReportProblemEventTracker =
        ReportProblemEventTrackerImpl(analytic)

    @Provides
    fun providePoiUpdateInformationEventTracker(analytic: Analytic): PoiUpdateInformationEventTracker =
        PoiUpdateInformationEventTrackerImpl(analytic)
}
