/*
 * Produces a BaseApi by passing a client name, a GrabViewApi and a GeoCollectionApi to the module.
 * get resolves all three providers, in that order, before the module method runs, and the module's
 * result is null-checked. Nothing is cached, so each get repeats all three provider lookups and
 * the module call.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.repo.network.api.BaseApi;
import com.pridatro.karta.poi.repo.network.api.GeoCollectionApi;
import com.pridatro.karta.poi.repo.network.api.GrabViewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiSdkModule_ProvideCollectionApiFactory implements Factory<BaseApi> {
  private final KartaPoiSdkModule module;

  private final Provider<String> clientNameProvider;

  private final Provider<GrabViewApi> grabViewApiProvider;

  private final Provider<GeoCollectionApi> geoCollectionApiProvider;

  public KartaPoiSdkModule_ProvideCollectionApiFactory(KartaPoiSdkModule module,
      Provider<String> clientNameProvider, Provider<GrabViewApi> grabViewApiProvider,
      Provider<GeoCollectionApi> geoCollectionApiProvider) {
    this.module = module;
    this.clientNameProvider = clientNameProvider;
    this.grabViewApiProvider = grabViewApiProvider;
    this.geoCollectionApiProvider = geoCollectionApiProvider;
  }

  @Override
  public BaseApi get() {
    // All three providers are invoked even though the module receives them as plain values; a
    // failing provider stops the chain before the module is called.
    return provideCollectionApi(module, clientNameProvider.get(), grabViewApiProvider.get(), geoCollectionApiProvider.get());
  }

  public static KartaPoiSdkModule_ProvideCollectionApiFactory create(KartaPoiSdkModule module,
      Provider<String> clientNameProvider, Provider<GrabViewApi> grabViewApiProvider,
      Provider<GeoCollectionApi> geoCollectionApiProvider) {
    return new KartaPoiSdkModule_ProvideCollectionApiFactory(module, clientNameProvider, grabViewApiProvider, geoCollectionApiProvider);
  }

  public static BaseApi provideCollectionApi(KartaPoiSdkModule instance, String clientName,
      GrabViewApi grabViewApi, GeoCollectionApi geoCollectionApi) {
    // A null BaseApi from the module becomes a NullPointerException with the non-@Provides
    // message.
    return Preconditions.checkNotNull(instance.provideCollectionApi(clientName, grabViewApi, geoCollectionApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
