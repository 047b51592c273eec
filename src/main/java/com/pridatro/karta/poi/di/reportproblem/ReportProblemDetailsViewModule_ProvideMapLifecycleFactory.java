/*
 * Supplies a MapLifecycle by calling the module's provideMapLifecycle with a
 * GeoMapProviderComponent taken from a Provider. get() fetches that component on every call and
 * passes it to the static helper, which rejects a null result.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemDetailsViewModule_ProvideMapLifecycleFactory implements Factory<MapLifecycle> {
  private final ReportProblemDetailsViewModule module;

  private final Provider<GeoMapProviderComponent> geoMapProviderComponentProvider;

  public ReportProblemDetailsViewModule_ProvideMapLifecycleFactory(
      ReportProblemDetailsViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    this.module = module;
    this.geoMapProviderComponentProvider = geoMapProviderComponentProvider;
  }

  @Override
  public MapLifecycle get() {
    // The component is fetched from its provider on each call, so whether callers share one
    // component depends on how that provider is scoped, not on this factory.
    return provideMapLifecycle(module, geoMapProviderComponentProvider.get());
  }

  public static ReportProblemDetailsViewModule_ProvideMapLifecycleFactory create(
      ReportProblemDetailsViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    return new ReportProblemDetailsViewModule_ProvideMapLifecycleFactory(module, geoMapProviderComponentProvider);
  }

  public static MapLifecycle provideMapLifecycle(ReportProblemDetailsViewModule instance,
      GeoMapProviderComponent geoMapProviderComponent) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a null never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideMapLifecycle(geoMapProviderComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
