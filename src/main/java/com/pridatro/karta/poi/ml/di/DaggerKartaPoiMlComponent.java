/*
 * Assembles the ML object graph. A builder collects a KartaPoiMlDependency and a KartaPoiMlModule,
 * build() checks that both were set, and the constructor wires the providers once in initialize.
 * Logger and Analytic come straight from the dependency through small adapter providers. The
 * tracker, image quality model and OCR model come from module factories wrapped in DoubleCheck, so
 * each is created on first request and then reused for the life of this component.
 */
package com.pridatro.karta.poi.ml.di;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.ml.components.analytics.AnalyticsEventTracker;
import com.pridatro.karta.poi.ml.model.image.ImageQualityModel;
import com.pridatro.karta.poi.ml.model.ocr.OcrModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerKartaPoiMlComponent implements KartaPoiMlComponent {
  private Provider<Analytic> provideAnalyticsProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<AnalyticsEventTracker> provideQemTrackerProvider;

  private Provider<ImageQualityModel> provideImageQualityModelProvider;

  private Provider<OcrModel> provideOcrModelProvider;

  private DaggerKartaPoiMlComponent(KartaPoiMlModule kartaPoiMlModuleParam,
      KartaPoiMlDependency kartaPoiMlDependencyParam) {

    initialize(kartaPoiMlModuleParam, kartaPoiMlDependencyParam);
  }

  public static KartaPoiMlComponent.Builder builder() {
    return new Builder();
  }

  // Order matters here. Each provider must exist before any factory that takes it is created, so
  // logger and analytics come first, then the tracker, which the OCR model needs.
  private void initialize(final KartaPoiMlModule kartaPoiMlModuleParam,
      final KartaPoiMlDependency kartaPoiMlDependencyParam) {
    this.provideLoggerProvider = new LoggerProvider(kartaPoiMlDependencyParam);
    this.provideAnalyticsProvider = new AnalyticsProvider(kartaPoiMlDependencyParam);
    // DoubleCheck caches the first tracker built, so later get() calls, including the one made
    // when the OCR model is created, reuse it.
    this.provideQemTrackerProvider = DoubleCheck.provider(KartaPoiMlModule_ProvideQemTrackerFactory.create(kartaPoiMlModuleParam, provideAnalyticsProvider));
    this.provideImageQualityModelProvider = DoubleCheck.provider(KartaPoiMlModule_ProvideImageQualityModelFactory.create(kartaPoiMlModuleParam, provideLoggerProvider));
    // The OCR model receives the tracker and the logger, so its first request also creates the
    // tracker if nothing has asked for it yet.
    this.provideOcrModelProvider = DoubleCheck.provider(KartaPoiMlModule_ProvideOcrModelFactory.create(kartaPoiMlModuleParam, provideQemTrackerProvider, provideLoggerProvider));
  }

  @Override
  public ImageQualityModel imageQualityModel() {
    return provideImageQualityModelProvider.get();
  }

  @Override
  public OcrModel ocrModel() {
    return provideOcrModelProvider.get();
  }

  // build() fails if either setter was skipped. The setters reject null right away, so a null is
  // reported at the call that passed it.
  private static final class Builder implements KartaPoiMlComponent.Builder {
    private KartaPoiMlModule kartaPoiMlModule;

    private KartaPoiMlDependency kartaPoiMlDependency;

    private Builder() {
    }

    @Override
    public Builder dependency(KartaPoiMlDependency dependency) {
      this.kartaPoiMlDependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public Builder module(KartaPoiMlModule module) {
      this.kartaPoiMlModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public KartaPoiMlComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing class, and the
      // dependency is checked before the module.
      Preconditions.checkBuilderRequirement(kartaPoiMlDependency, KartaPoiMlDependency.class);
      Preconditions.checkBuilderRequirement(kartaPoiMlModule, KartaPoiMlModule.class);
      return new DaggerKartaPoiMlComponent(kartaPoiMlModule, kartaPoiMlDependency);
    }
  }

  // Not cached: every get() calls provideLogger on the dependency again, and a null result throws.
  private static class LoggerProvider implements Provider<Logger> {
    private final KartaPoiMlDependency kartaPoiMlDependency;

    LoggerProvider(KartaPoiMlDependency kartaPoiMlDependency) {
      this.kartaPoiMlDependency = kartaPoiMlDependency;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(kartaPoiMlDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements Provider<Analytic> {
    private final KartaPoiMlDependency kartaPoiMlDependency;

    AnalyticsProvider(KartaPoiMlDependency kartaPoiMlDependency) {
      this.kartaPoiMlDependency = kartaPoiMlDependency;
    }

    @Override
    public Analytic get() {
      return Preconditions.checkNotNull(kartaPoiMlDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
