/*
 * Supplies GrabViewApi by taking a Retrofit from its provider and passing it to the module's
 * provideGrabViewApi. Null results are rejected.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.repo.network.api.GrabViewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class KartaPoiSdkModule_ProvideGrabViewApiFactory implements Factory<GrabViewApi> {
  private final KartaPoiSdkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public KartaPoiSdkModule_ProvideGrabViewApiFactory(KartaPoiSdkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GrabViewApi get() {
    // A fresh call to the Retrofit provider happens on each get(). This factory caches nothing
    // itself.
    return provideGrabViewApi(module, retrofitProvider.get());
  }

  public static KartaPoiSdkModule_ProvideGrabViewApiFactory create(KartaPoiSdkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new KartaPoiSdkModule_ProvideGrabViewApiFactory(module, retrofitProvider);
  }

  public static GrabViewApi provideGrabViewApi(KartaPoiSdkModule instance, Retrofit retrofit) {
    // Usable without a factory instance. If the module returns null, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGrabViewApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
