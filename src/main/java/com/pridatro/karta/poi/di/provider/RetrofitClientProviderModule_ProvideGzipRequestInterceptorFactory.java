/*
 * Supplies a GzipResponseInterceptor from RetrofitClientProviderModule.INSTANCE and needs no
 * inputs, so the factory holds no state and is shared as one lazily created instance.
 */
package com.pridatro.karta.poi.di.provider;

import com.pridatro.karta.poi.component.network.interceptor.GzipResponseInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitClientProviderModule_ProvideGzipRequestInterceptorFactory
    implements Factory<GzipResponseInterceptor> {
  @Override
  public GzipResponseInterceptor get() {
    return provideGzipRequestInterceptor();
  }

  /**
   * Returns the holder's single instance instead of allocating one. The holder class is loaded,
   * and the instance built, only on the first call.
   */
  public static RetrofitClientProviderModule_ProvideGzipRequestInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GzipResponseInterceptor provideGzipRequestInterceptor() {
    return Preconditions.checkNotNull(
        RetrofitClientProviderModule.INSTANCE.provideGzipRequestInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final RetrofitClientProviderModule_ProvideGzipRequestInterceptorFactory INSTANCE =
        new RetrofitClientProviderModule_ProvideGzipRequestInterceptorFactory();
  }
}
