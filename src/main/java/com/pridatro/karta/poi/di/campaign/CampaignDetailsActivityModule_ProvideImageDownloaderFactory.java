/*
 * Wraps the module's provideImageDownloader in a Dagger Factory. Each get() resolves a Glide
 * LazyHeaders value from its provider and passes it to the module. The static helper throws
 * NullPointerException if the module returns null.
 */
package com.pridatro.karta.poi.di.campaign;

import com.bumptech.glide.load.model.LazyHeaders;
import com.pridatro.karta.poi.component.imageloader.ImageDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CampaignDetailsActivityModule_ProvideImageDownloaderFactory implements Factory<ImageDownloader> {
  private final CampaignDetailsActivityModule module;

  /**
   * In the campaign component this provider is the lazy-headers factory, so every get() here also
   * calls the module's provideLazyHeaders again with the current AccessTokenProvider.
   */
  private final Provider<LazyHeaders> headersProvider;

  public CampaignDetailsActivityModule_ProvideImageDownloaderFactory(
      CampaignDetailsActivityModule module, Provider<LazyHeaders> headersProvider) {
    this.module = module;
    this.headersProvider = headersProvider;
  }

  @Override
  public ImageDownloader get() {
    return provideImageDownloader(module, headersProvider.get());
  }

  public static CampaignDetailsActivityModule_ProvideImageDownloaderFactory create(
      CampaignDetailsActivityModule module, Provider<LazyHeaders> headersProvider) {
    return new CampaignDetailsActivityModule_ProvideImageDownloaderFactory(module, headersProvider);
  }

  public static ImageDownloader provideImageDownloader(CampaignDetailsActivityModule instance,
      LazyHeaders headers) {
    return Preconditions.checkNotNull(instance.provideImageDownloader(headers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
