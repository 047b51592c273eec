/*
 * Turns a Retrofit instance into a CrowdsourcingApi through the module. get pulls Retrofit from
 * its provider each time, and the module's result must be non-null.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.repo.network.api.CrowdsourcingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class KartaPoiSdkModule_ProvideCrowdsourcingApiFactory implements Factory<CrowdsourcingApi> {
  private final KartaPoiSdkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public KartaPoiSdkModule_ProvideCrowdsourcingApiFactory(KartaPoiSdkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CrowdsourcingApi get() {
    // Retrofit is fetched on every get; whether the same instance comes back is up to the
    // provider.
    return provideCrowdsourcingApi(module, retrofitProvider.get());
  }

  public static KartaPoiSdkModule_ProvideCrowdsourcingApiFactory create(KartaPoiSdkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new KartaPoiSdkModule_ProvideCrowdsourcingApiFactory(module, retrofitProvider);
  }

  public static CrowdsourcingApi provideCrowdsourcingApi(KartaPoiSdkModule instance,
      Retrofit retrofit) {
    // The null check is what lets callers treat the result as non-null.
    return Preconditions.checkNotNull(instance.provideCrowdsourcingApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
