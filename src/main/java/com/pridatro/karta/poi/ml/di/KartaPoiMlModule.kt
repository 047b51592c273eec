/*
 * Dagger module that builds the tracker and both models, using Analytic and Logger from the host's
 * dependency. Every provider is KartaPoiMlScope, so each component makes one instance of each and
 * shares it.
 */
package com.pridatro.karta.poi.ml.di

import android.content.Context
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.ml.components.analytics.AnalyticsEventTracker
import com.pridatro.karta.poi.ml.components.analytics.AnalyticsEventTrackerImpl
import com.pridatro.karta.poi.ml.model.image.ImageQualityModel
import com.pridatro.karta.poi.ml.model.image.ImageQualityModelImpl
import com.pridatro.karta.poi.ml.model.ocr.OcrModel
import com.pridatro.karta.poi.ml.model.ocr.OcrModelImpl
import dagger.Module
import dagger.Provides

@Module
class KartaPoiMlModule(private val context: Context) {

    @KartaPoiMlScope
    @Provides
    fun provideQemTracker(analytics: Analytic): AnalyticsEventTracker = AnalyticsEventTrackerImpl(analytics)

    @KartaPoiMlScope
    @Provides
    fun provideImageQualityModel(logger: Logger): ImageQualityModel = ImageQualityModelImpl(logger)

    @KartaPoiMlScope
    @Provides
    fun provideOcrModel(
        analyticsEventTracker: AnalyticsEventTracker,
        logger: Logger
    ): OcrModel = OcrModelImpl(analyticsEventTracker, logger)
}
