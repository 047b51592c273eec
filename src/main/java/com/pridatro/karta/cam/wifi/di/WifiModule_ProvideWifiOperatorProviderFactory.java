package com.pridatro.karta.cam.wifi.di;

import com.pridatro.karta.cam.wifi.WifiOperatorProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WifiModule_ProvideWifiOperatorProviderFactory implements Factory<WifiOperatorProvider> {
  private final WifiModule module;

  public WifiModule_ProvideWifiOperatorProviderFactory(WifiModule module) {
    this.module = module;
  }

  @Override
  public WifiOperatorProvider get() {
    return provideWifiOperatorProvider(module);
  }

  public static WifiModule_ProvideWifiOperatorProviderFactory create(WifiModule module) {
    return new WifiModule_ProvideWifiOperatorProviderFactory(module);
  }

  public static WifiOperatorProvider provideWifiOperatorProvider(WifiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWifiOperatorProvider());
  }
}
