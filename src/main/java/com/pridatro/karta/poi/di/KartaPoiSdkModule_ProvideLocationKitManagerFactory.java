/*
 * Supplies LocationKitManager, the end of the location chain in this package. LocationKit and
 * Logger feed the dependencies object, that feeds the LocationProviderComponent, and that
 * component arrives here through the injected provider. Each get() resolves the component and
 * passes it to the module's provideLocationKitManager.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.di.provider.LocationProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiSdkModule_ProvideLocationKitManagerFactory implements Factory<LocationKitManager> {
  private final KartaPoiSdkModule module;

  /**
   * Asked only inside get(), so building this factory does not trigger the component chain.
   */
  private final Provider<LocationProviderComponent> locationProviderComponentProvider;

  public KartaPoiSdkModule_ProvideLocationKitManagerFactory(KartaPoiSdkModule module,
      Provider<LocationProviderComponent> locationProviderComponentProvider) {
    this.module = module;
    this.locationProviderComponentProvider = locationProviderComponentProvider;
  }

  @Override
  public LocationKitManager get() {
    return provideLocationKitManager(module, locationProviderComponentProvider.get());
  }

  public static KartaPoiSdkModule_ProvideLocationKitManagerFactory create(KartaPoiSdkModule module,
      Provider<LocationProviderComponent> locationProviderComponentProvider) {
    return new KartaPoiSdkModule_ProvideLocationKitManagerFactory(module, locationProviderComponentProvider);
  }

  public static LocationKitManager provideLocationKitManager(KartaPoiSdkModule instance,
      LocationProviderComponent locationProviderComponent) {
    // The module method must not return null. Otherwise checkNotNull throws a NullPointerException
    // with the message shown.
    return Preconditions.checkNotNull(instance.provideLocationKitManager(locationProviderComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
