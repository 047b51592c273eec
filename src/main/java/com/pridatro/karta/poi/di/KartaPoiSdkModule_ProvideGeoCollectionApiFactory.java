/*
 * Supplies GeoCollectionApi by fetching a Retrofit from its provider and handing it to the
 * module's provideGeoCollectionApi. The Retrofit it consumes is the same type the Retrofit
 * factories in this package return.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.repo.network.api.GeoCollectionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class KartaPoiSdkModule_ProvideGeoCollectionApiFactory implements Factory<GeoCollectionApi> {
  private final KartaPoiSdkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public KartaPoiSdkModule_ProvideGeoCollectionApiFactory(KartaPoiSdkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeoCollectionApi get() {
    // The Retrofit is requested from the provider on every call. The factory keeps no instance of
    // its own between calls.
    return provideGeoCollectionApi(module, retrofitProvider.get());
  }

  public static KartaPoiSdkModule_ProvideGeoCollectionApiFactory create(KartaPoiSdkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new KartaPoiSdkModule_ProvideGeoCollectionApiFactory(module, retrofitProvider);
  }

  public static GeoCollectionApi provideGeoCollectionApi(KartaPoiSdkModule instance,
      Retrofit retrofit) {
    // Static so a caller holding a module and a Retrofit can get the API without building a
    // factory. A null result throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideGeoCollectionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
