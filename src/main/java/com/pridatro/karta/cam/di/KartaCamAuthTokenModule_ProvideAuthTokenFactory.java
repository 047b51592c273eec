/*
 * Supplies the auth token string, either through get() on the stored module or through the static
 * provideAuthToken. Both paths call the module every time, and a null token throws
 * NullPointerException; caching happens only in the SDK component's wrapper.
 */
package com.pridatro.karta.cam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KartaCamAuthTokenModule_ProvideAuthTokenFactory implements Factory<String> {
  private final KartaCamAuthTokenModule module;

  public KartaCamAuthTokenModule_ProvideAuthTokenFactory(KartaCamAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAuthToken(module);
  }

  public static KartaCamAuthTokenModule_ProvideAuthTokenFactory create(
      KartaCamAuthTokenModule module) {
    return new KartaCamAuthTokenModule_ProvideAuthTokenFactory(module);
  }

  public static String provideAuthToken(KartaCamAuthTokenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthToken());
  }
}
