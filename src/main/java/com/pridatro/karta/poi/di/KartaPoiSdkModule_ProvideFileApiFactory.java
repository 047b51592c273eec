/*
 * Creates a FileApi from a Retrofit instance through the module. get looks up Retrofit on every
 * call, and a null result from the module raises NullPointerException.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.repo.network.api.FileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class KartaPoiSdkModule_ProvideFileApiFactory implements Factory<FileApi> {
  private final KartaPoiSdkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public KartaPoiSdkModule_ProvideFileApiFactory(KartaPoiSdkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileApi get() {
    // Shares the Retrofit provider pattern with the crowdsourcing factory; each API gets its own
    // lookup.
    return provideFileApi(module, retrofitProvider.get());
  }

  public static KartaPoiSdkModule_ProvideFileApiFactory create(KartaPoiSdkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new KartaPoiSdkModule_ProvideFileApiFactory(module, retrofitProvider);
  }

  /**
   * The module decides how the FileApi is made from Retrofit; this method only checks the result.
   */
  public static FileApi provideFileApi(KartaPoiSdkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideFileApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
