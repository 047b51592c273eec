/*
 * Builds the verify-place submission chain for UploadVerifyPlaceWorker. AssetsUseCase, made with
 * this module's Context, feeds PlaceAssetUseCase, which in turn feeds VerifyPlaceSubmissionUseCase
 * along with Gson and the crowdsourcing repository. The providers are unscoped, so each injection
 * builds the whole chain anew.
 */
package com.pridatro.karta.poi.di

import android.content.Context

import com.google.gson.Gson
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao
import com.pridatro.karta.poi.component.db.dao.PlaceDao
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.FileRepo
import com.pridatro.karta.poi.usecase.PlaceAssetUseCase
import com.pridatro.karta.poi.usecase.PlaceAssetUseCaseImpl
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase
import com.pridatro.karta.poi.usecase.upload.AssetsUseCaseImpl
import com.pridatro.karta.poi.usecase.upload.VerifyPlaceSubmissionUseCase
import com.pridatro.karta.poi.usecase.upload.VerifyPlaceSubmissionUseCaseImpl

import dagger.Module
import dagger.Provides

@Module
class UploadVerifyPlaceWorkerModule(private val context: Context) {
    /**
     * PlaceAssetUseCaseImpl takes Gson first and the DAOs after it, an order that differs from
     * this method's parameters. Arguments are positional.
     */
    @Provides
    fun providePlaceAssetUseCase(
        placeDao: PlaceDao,
        placeAssetsDao: PlaceAssetsDao,
        gson: Gson,
        crowdSourcingRepo: CrowdsourcingRepo,
        fileRepo: FileRepo,
        assetsUseCase: AssetsUseCase
    ): PlaceAssetUseCase {
        return PlaceAssetUseCaseImpl(gson, placeDao, placeAssetsDao, crowdSourcingRepo, fileRepo, assetsUseCase)
    }

    /**
     * The crowdsourcing repository reaches the verify submission use case twice: directly and
     * inside PlaceAssetUseCase.
     */
    @Provides
    fun provideSubmission(
        placeAssetUseCase: PlaceAssetUseCase,
        gson: Gson,
        crowdSourcingRepo: CrowdsourcingRepo
    ): VerifyPlaceSubmissionUseCase {
        return VerifyPlaceSubmissionUseCaseImpl(gson, crowdSourcingRepo, placeAssetUseCase)
    }

    @Provides
    fun assetsUseCase(logger: Logger, eventTracker: QEMTracker): AssetsUseCase {
        return AssetsUseCaseImpl(context, logger, eventTracker)
    }
}
