/*
 * Supplies the AccessTokenProvider built by a KartaPoiSdkModule; get() and the static
 * tokenProvider both call the module anew on each request, with no caching in this class.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.api.AccessTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KartaPoiSdkModule_TokenProviderFactory implements Factory<AccessTokenProvider> {
  private final KartaPoiSdkModule module;

  public KartaPoiSdkModule_TokenProviderFactory(KartaPoiSdkModule module) {
    this.module = module;
  }

  @Override
  public AccessTokenProvider get() {
    return tokenProvider(module);
  }

  public static KartaPoiSdkModule_TokenProviderFactory create(KartaPoiSdkModule module) {
    return new KartaPoiSdkModule_TokenProviderFactory(module);
  }

  public static AccessTokenProvider tokenProvider(KartaPoiSdkModule instance) {
    // If the module yields null, checkNotNull throws NullPointerException with this message, so no
    // null reaches dependents.
    return Preconditions.checkNotNull(instance.tokenProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
