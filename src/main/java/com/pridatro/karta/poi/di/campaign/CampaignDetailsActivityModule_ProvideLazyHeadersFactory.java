/*
 * Turns an AccessTokenProvider into Glide LazyHeaders through the module's provideLazyHeaders. It
 * is exposed as a Dagger Factory whose get() resolves the token provider each time and whose
 * static helper rejects a null result with NullPointerException.
 */
package com.pridatro.karta.poi.di.campaign;

import com.bumptech.glide.load.model.LazyHeaders;
import com.pridatro.karta.poi.api.AccessTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CampaignDetailsActivityModule_ProvideLazyHeadersFactory implements Factory<LazyHeaders> {
  private final CampaignDetailsActivityModule module;

  /**
   * The component supplies this from KartaPoiSdkDependency.tokenProvider(). That wrapper already
   * throws if the dependency returns null, so the module never receives a null token provider.
   */
  private final Provider<AccessTokenProvider> tokenProvider;

  public CampaignDetailsActivityModule_ProvideLazyHeadersFactory(
      CampaignDetailsActivityModule module, Provider<AccessTokenProvider> tokenProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public LazyHeaders get() {
    return provideLazyHeaders(module, tokenProvider.get());
  }

  public static CampaignDetailsActivityModule_ProvideLazyHeadersFactory create(
      CampaignDetailsActivityModule module, Provider<AccessTokenProvider> tokenProvider) {
    return new CampaignDetailsActivityModule_ProvideLazyHeadersFactory(module, tokenProvider);
  }

  public static LazyHeaders provideLazyHeaders(CampaignDetailsActivityModule instance,
      AccessTokenProvider tokenProvider) {
    return Preconditions.checkNotNull(instance.provideLazyHeaders(tokenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
