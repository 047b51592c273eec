/*
 * Adapts the module's provideAnalytic method to a Factory. get and the static provideAnalytic both
 * call the module each time and reject a null result with a NullPointerException.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.bridge.analytics.Analytic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KartaPoiSdkModule_ProvideAnalyticFactory implements Factory<Analytic> {
  private final KartaPoiSdkModule module;

  public KartaPoiSdkModule_ProvideAnalyticFactory(KartaPoiSdkModule module) {
    this.module = module;
  }

  @Override
  public Analytic get() {
    return provideAnalytic(module);
  }

  public static KartaPoiSdkModule_ProvideAnalyticFactory create(KartaPoiSdkModule module) {
    return new KartaPoiSdkModule_ProvideAnalyticFactory(module);
  }

  /**
   * Static entry point used without a factory instance; the null check is the only added
   * behaviour.
   */
  public static Analytic provideAnalytic(KartaPoiSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideAnalytic(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
