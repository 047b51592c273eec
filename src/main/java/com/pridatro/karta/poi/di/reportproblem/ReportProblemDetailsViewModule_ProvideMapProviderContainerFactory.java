/*
 * Wraps a FrameLayout map view into a GeoMapProviderContainer by calling the module's
 * provideMapProviderContainer with a view taken from the injected Provider, and throws if the
 * module returns null.
 */
package com.pridatro.karta.poi.di.reportproblem;

import android.widget.FrameLayout;

import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemDetailsViewModule_ProvideMapProviderContainerFactory implements Factory<GeoMapProviderContainer> {
  private final ReportProblemDetailsViewModule module;

  private final Provider<FrameLayout> mapViewProvider;

  public ReportProblemDetailsViewModule_ProvideMapProviderContainerFactory(
      ReportProblemDetailsViewModule module, Provider<FrameLayout> mapViewProvider) {
    this.module = module;
    this.mapViewProvider = mapViewProvider;
  }

  @Override
  public GeoMapProviderContainer get() {
    // The view is requested on every get(), so two calls give the module whatever the view
    // provider returns each time, which may or may not be the same FrameLayout.
    return provideMapProviderContainer(module, mapViewProvider.get());
  }

  public static ReportProblemDetailsViewModule_ProvideMapProviderContainerFactory create(
      ReportProblemDetailsViewModule module, Provider<FrameLayout> mapViewProvider) {
    return new ReportProblemDetailsViewModule_ProvideMapProviderContainerFactory(module, mapViewProvider);
  }

  public static GeoMapProviderContainer provideMapProviderContainer(
      ReportProblemDetailsViewModule instance, FrameLayout mapView) {
    // A null result is rejected with a NullPointerException before any consumer of the container
    // sees it.
    return Preconditions.checkNotNull(instance.provideMapProviderContainer(mapView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
