/*
 * Produces a HelpRevampView by passing the parent LandingPlaceHolderActivityComponent and the
 * experimental variables to the module's provideLandingHelpRevampView. The component is handed
 * over whole, so the module can pull other objects from it. get() resolves both providers on each
 * call and rejects a null result.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.presentation.landing.help.HelpRevampView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceHolderActivityModule_ProvideLandingHelpRevampViewFactory implements Factory<HelpRevampView> {
  private final LandingPlaceHolderActivityModule module;

  /**
   * Yields the component instance itself, not a value bound inside it.
   */
  private final Provider<LandingPlaceHolderActivityComponent> parentProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public LandingPlaceHolderActivityModule_ProvideLandingHelpRevampViewFactory(
      LandingPlaceHolderActivityModule module,
      Provider<LandingPlaceHolderActivityComponent> parentProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.module = module;
    this.parentProvider = parentProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  @Override
  public HelpRevampView get() {
    // No caching: each call resolves both providers and requests a new view from the module.
    return provideLandingHelpRevampView(module, parentProvider.get(), experimentalVariablesProvider.get());
  }

  public static LandingPlaceHolderActivityModule_ProvideLandingHelpRevampViewFactory create(
      LandingPlaceHolderActivityModule module,
      Provider<LandingPlaceHolderActivityComponent> parentProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new LandingPlaceHolderActivityModule_ProvideLandingHelpRevampViewFactory(module, parentProvider, experimentalVariablesProvider);
  }

  public static HelpRevampView provideLandingHelpRevampView(
      LandingPlaceHolderActivityModule instance,
      LandingPlaceHolderActivityComponent landingPlaceHolderActivityComponent,
      ExperimentalVariables experimentalVariables) {
    // A null view from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLandingHelpRevampView(landingPlaceHolderActivityComponent, experimentalVariables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
