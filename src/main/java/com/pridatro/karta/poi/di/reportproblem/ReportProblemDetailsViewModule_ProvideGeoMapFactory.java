/*
 * Produces a GeoMap from a GeoMapProviderComponent obtained through its Provider. It hands that
 * component to the details view module and requires a non-null map in return. get() resolves the
 * component per call and delegates to the static provideGeoMap.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemDetailsViewModule_ProvideGeoMapFactory implements Factory<GeoMap> {
  private final ReportProblemDetailsViewModule module;

  private final Provider<GeoMapProviderComponent> geoMapProviderComponentProvider;

  public ReportProblemDetailsViewModule_ProvideGeoMapFactory(ReportProblemDetailsViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    this.module = module;
    this.geoMapProviderComponentProvider = geoMapProviderComponentProvider;
  }

  @Override
  public GeoMap get() {
    // The component is fetched at call time, so this factory may be created while that Provider is
    // still unused.
    return provideGeoMap(module, geoMapProviderComponentProvider.get());
  }

  public static ReportProblemDetailsViewModule_ProvideGeoMapFactory create(
      ReportProblemDetailsViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    return new ReportProblemDetailsViewModule_ProvideGeoMapFactory(module, geoMapProviderComponentProvider);
  }

  public static GeoMap provideGeoMap(ReportProblemDetailsViewModule instance,
      GeoMapProviderComponent geoMapProviderComponent) {
    // The module turns the component into a map, and this class only forwards the call and checks
    // the result.
    GeoMap provided = instance.provideGeoMap(geoMapProviderComponent);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
