/*
 * Supplies the KartaCamApi built by a KartaCamSDKModule to Dagger. get() delegates to the static
 * provideKartaCamApi, so code that holds the module but no factory can get the same value.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.network.api.KartaCamApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KartaCamSDKModule_ProvideKartaCamApiFactory implements Factory<KartaCamApi> {
  private final KartaCamSDKModule module;

  public KartaCamSDKModule_ProvideKartaCamApiFactory(KartaCamSDKModule module) {
    this.module = module;
  }

  @Override
  public KartaCamApi get() {
    return provideKartaCamApi(module);
  }

  public static KartaCamSDKModule_ProvideKartaCamApiFactory create(KartaCamSDKModule module) {
    return new KartaCamSDKModule_ProvideKartaCamApiFactory(module);
  }

  public static KartaCamApi provideKartaCamApi(KartaCamSDKModule instance) {
    // A null from the module's provideKartaCamApi stops here with a NullPointerException instead
    // of reaching the code that asked for the api.
    return Preconditions.checkNotNullFromProvides(instance.provideKartaCamApi());
  }
}
