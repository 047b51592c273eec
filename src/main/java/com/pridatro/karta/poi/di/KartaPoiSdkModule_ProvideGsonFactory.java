/*
 * Supplies the Gson instance from the module's no-argument provideGson, rejecting null. This Gson
 * is the type the Retrofit client dependencies factory consumes.
 */
package com.pridatro.karta.poi.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KartaPoiSdkModule_ProvideGsonFactory implements Factory<Gson> {
  private final KartaPoiSdkModule module;

  public KartaPoiSdkModule_ProvideGsonFactory(KartaPoiSdkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static KartaPoiSdkModule_ProvideGsonFactory create(KartaPoiSdkModule module) {
    return new KartaPoiSdkModule_ProvideGsonFactory(module);
  }

  /**
   * Takes no dependencies, so the only failure here is a null from the module, which throws a
   * NullPointerException.
   */
  public static Gson provideGson(KartaPoiSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
