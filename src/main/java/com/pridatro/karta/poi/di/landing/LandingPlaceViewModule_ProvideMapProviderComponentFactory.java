/*
 * Supplies a GeoMapProviderComponent by resolving a LandingPlaceViewComponent and a
 * GeoMapProviderContainer on each get() call and passing both to
 * LandingPlaceViewModule.provideMapProviderComponent. By type it sits mid-chain: the container it
 * consumes is what the container factory makes from a FrameLayout, and the component it returns is
 * what the GeoMap and MapLifecycle factories consume.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceViewModule_ProvideMapProviderComponentFactory implements Factory<GeoMapProviderComponent> {
  private final LandingPlaceViewModule module;

  /**
   * Supplies the LandingPlaceViewComponent itself, which the module receives as the dependency for
   * the new component.
   */
  private final Provider<LandingPlaceViewComponent> dependencyProvider;

  private final Provider<GeoMapProviderContainer> containerProvider;

  public LandingPlaceViewModule_ProvideMapProviderComponentFactory(LandingPlaceViewModule module,
      Provider<LandingPlaceViewComponent> dependencyProvider,
      Provider<GeoMapProviderContainer> containerProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public GeoMapProviderComponent get() {
    // The component dependency is resolved before the container; if that lookup throws, no
    // container is requested and no new component is made.
    return provideMapProviderComponent(module, dependencyProvider.get(), containerProvider.get());
  }

  public static LandingPlaceViewModule_ProvideMapProviderComponentFactory create(
      LandingPlaceViewModule module, Provider<LandingPlaceViewComponent> dependencyProvider,
      Provider<GeoMapProviderContainer> containerProvider) {
    return new LandingPlaceViewModule_ProvideMapProviderComponentFactory(module, dependencyProvider, containerProvider);
  }

  public static GeoMapProviderComponent provideMapProviderComponent(
      LandingPlaceViewModule instance, LandingPlaceViewComponent dependency,
      GeoMapProviderContainer container) {
    // Turns a null component from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMapProviderComponent(dependency, container), "Cannot return null from a non-@Nullable @Provides method");
  }
}
