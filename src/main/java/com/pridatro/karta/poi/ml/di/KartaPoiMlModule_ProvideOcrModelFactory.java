/*
 * Adapts KartaPoiMlModule.provideOcrModel into a Factory<OcrModel>. It holds the module plus
 * providers for the analytics tracker and the logger. get() resolves the tracker first, then the
 * logger, and passes both to the static helper, which calls the module and rejects a null result.
 */
package com.pridatro.karta.poi.ml.di;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.ml.components.analytics.AnalyticsEventTracker;
import com.pridatro.karta.poi.ml.model.ocr.OcrModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiMlModule_ProvideOcrModelFactory implements Factory<OcrModel> {
  private final KartaPoiMlModule module;

  /**
   * In the component this provider is wrapped in DoubleCheck, so the OCR model receives the single
   * cached tracker instance.
   */
  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Logger> loggerProvider;

  public KartaPoiMlModule_ProvideOcrModelFactory(KartaPoiMlModule module,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OcrModel get() {
    return provideOcrModel(module, analyticsEventTrackerProvider.get(), loggerProvider.get());
  }

  public static KartaPoiMlModule_ProvideOcrModelFactory create(KartaPoiMlModule module,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Logger> loggerProvider) {
    return new KartaPoiMlModule_ProvideOcrModelFactory(module, analyticsEventTrackerProvider, loggerProvider);
  }

  public static OcrModel provideOcrModel(KartaPoiMlModule instance,
      AnalyticsEventTracker analyticsEventTracker, Logger logger) {
    // A null model throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOcrModel(analyticsEventTracker, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
