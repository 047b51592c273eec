/*
 * Supplies the Logger from the module's no-argument provideLogger, rejecting null. The same Logger
 * type is consumed by both the location dependencies factory and the Retrofit client dependencies
 * factory.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.bridge.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KartaPoiSdkModule_ProvideLoggerFactory implements Factory<Logger> {
  private final KartaPoiSdkModule module;

  public KartaPoiSdkModule_ProvideLoggerFactory(KartaPoiSdkModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static KartaPoiSdkModule_ProvideLoggerFactory create(KartaPoiSdkModule module) {
    return new KartaPoiSdkModule_ProvideLoggerFactory(module);
  }

  public static Logger provideLogger(KartaPoiSdkModule instance) {
    // With no inputs, the only failure is a null from the module, which throws a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
