/*
 * Builds a GeoMapProviderComponent by handing a GeoMapProviderDependencies and a
 * GeoMapProviderContainer to the module's provideMapProviderComponent. The types line up with the
 * neighbouring factories: a FrameLayout map view becomes a container, the container goes into this
 * component, and the component is the input for MapLifecycle. Both inputs are stored as Providers
 * and resolved only when get() runs.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemDetailsViewModule_ProvideMapProviderComponentFactory implements Factory<GeoMapProviderComponent> {
  private final ReportProblemDetailsViewModule module;

  private final Provider<GeoMapProviderDependencies> dependencyProvider;

  private final Provider<GeoMapProviderContainer> containerProvider;

  public ReportProblemDetailsViewModule_ProvideMapProviderComponentFactory(
      ReportProblemDetailsViewModule module,
      Provider<GeoMapProviderDependencies> dependencyProvider,
      Provider<GeoMapProviderContainer> containerProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public GeoMapProviderComponent get() {
    // Dependencies are resolved before the container, in argument order; if either provider
    // throws, the module method is never reached.
    return provideMapProviderComponent(module, dependencyProvider.get(), containerProvider.get());
  }

  public static ReportProblemDetailsViewModule_ProvideMapProviderComponentFactory create(
      ReportProblemDetailsViewModule module,
      Provider<GeoMapProviderDependencies> dependencyProvider,
      Provider<GeoMapProviderContainer> containerProvider) {
    return new ReportProblemDetailsViewModule_ProvideMapProviderComponentFactory(module, dependencyProvider, containerProvider);
  }

  public static GeoMapProviderComponent provideMapProviderComponent(
      ReportProblemDetailsViewModule instance,
      GeoMapProviderDependencies dependency, GeoMapProviderContainer container) {
    // A null from the module ends in a NullPointerException here, so no missing component is
    // handed on to code expecting a GeoMapProviderComponent.
    return Preconditions.checkNotNull(instance.provideMapProviderComponent(dependency, container), "Cannot return null from a non-@Nullable @Provides method");
  }
}
