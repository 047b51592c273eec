/*
 * Supplies LocationKit from the module's no-argument provideLocationKit. The LocationKit type
 * matches the input of the location provider dependencies factory.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.location.LocationKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KartaPoiSdkModule_ProvideLocationKitFactory implements Factory<LocationKit> {
  private final KartaPoiSdkModule module;

  public KartaPoiSdkModule_ProvideLocationKitFactory(KartaPoiSdkModule module) {
    this.module = module;
  }

  @Override
  public LocationKit get() {
    // Delegates straight to the static method. Every call reaches the module again.
    return provideLocationKit(module);
  }

  public static KartaPoiSdkModule_ProvideLocationKitFactory create(KartaPoiSdkModule module) {
    return new KartaPoiSdkModule_ProvideLocationKitFactory(module);
  }

  public static LocationKit provideLocationKit(KartaPoiSdkModule instance) {
    // A null LocationKit is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLocationKit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
