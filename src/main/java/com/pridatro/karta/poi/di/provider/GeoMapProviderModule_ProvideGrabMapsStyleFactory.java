/*
 * Produces a GrabMapStyleProvider from ExperimentalVariables through
 * GeoMapProviderModule.INSTANCE; each get() resolves the ExperimentalVariables provider afresh and
 * calls the module again, caching nothing.
 */
package com.pridatro.karta.poi.di.provider;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.component.map.impl.grab.setting.GrabMapStyleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoMapProviderModule_ProvideGrabMapsStyleFactory implements Factory<GrabMapStyleProvider> {
  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public GeoMapProviderModule_ProvideGrabMapsStyleFactory(
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  @Override
  public GrabMapStyleProvider get() {
    // The variables are read per call, so repeated get() calls pass whatever ExperimentalVariables
    // the provider returns at that moment.
    return provideGrabMapsStyle(experimentalVariablesProvider.get());
  }

  public static GeoMapProviderModule_ProvideGrabMapsStyleFactory create(
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new GeoMapProviderModule_ProvideGrabMapsStyleFactory(experimentalVariablesProvider);
  }

  public static GrabMapStyleProvider provideGrabMapsStyle(
      ExperimentalVariables experimentalVariables) {
    // Null from the module becomes a NullPointerException here, so the returned style provider is
    // never null.
    return Preconditions.checkNotNull(GeoMapProviderModule.INSTANCE.provideGrabMapsStyle(experimentalVariables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
