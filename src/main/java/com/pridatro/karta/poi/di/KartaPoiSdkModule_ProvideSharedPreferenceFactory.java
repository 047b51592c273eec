/*
 * Hands out the KartaPoiSharedPreferences held by a KartaPoiSdkModule: get() forwards to the
 * static provideSharedPreference, which calls the module each time and stores nothing, so any
 * reuse of one instance depends on the module.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.util.KartaPoiSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KartaPoiSdkModule_ProvideSharedPreferenceFactory implements Factory<KartaPoiSharedPreferences> {
  private final KartaPoiSdkModule module;

  public KartaPoiSdkModule_ProvideSharedPreferenceFactory(KartaPoiSdkModule module) {
    this.module = module;
  }

  @Override
  public KartaPoiSharedPreferences get() {
    return provideSharedPreference(module);
  }

  public static KartaPoiSdkModule_ProvideSharedPreferenceFactory create(KartaPoiSdkModule module) {
    return new KartaPoiSdkModule_ProvideSharedPreferenceFactory(module);
  }

  public static KartaPoiSharedPreferences provideSharedPreference(KartaPoiSdkModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideSharedPreference(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
