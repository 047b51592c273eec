/*
 * Produces a ContributionView by handing the module the parent LandingPlaceHolderActivityComponent
 * and the experimental variables. Because the component itself is passed in, the module can draw
 * further objects from it while building the view. get() resolves both providers on every call and
 * rejects a null result.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceHolderActivityModule_ProvideLandingContributionViewFactory implements Factory<ContributionView> {
  private final LandingPlaceHolderActivityModule module;

  /**
   * Provides the component object itself rather than one of its bindings.
   */
  private final Provider<LandingPlaceHolderActivityComponent> parentProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public LandingPlaceHolderActivityModule_ProvideLandingContributionViewFactory(
      LandingPlaceHolderActivityModule module,
      Provider<LandingPlaceHolderActivityComponent> parentProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.module = module;
    this.parentProvider = parentProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  @Override
  public ContributionView get() {
    // Both providers are resolved on each call; no view is reused between calls.
    return provideLandingContributionView(module, parentProvider.get(), experimentalVariablesProvider.get());
  }

  public static LandingPlaceHolderActivityModule_ProvideLandingContributionViewFactory create(
      LandingPlaceHolderActivityModule module,
      Provider<LandingPlaceHolderActivityComponent> parentProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new LandingPlaceHolderActivityModule_ProvideLandingContributionViewFactory(module, parentProvider, experimentalVariablesProvider);
  }

  public static ContributionView provideLandingContributionView(
      LandingPlaceHolderActivityModule instance,
      LandingPlaceHolderActivityComponent landingPlaceHolderActivityComponent,
      ExperimentalVariables experimentalVariables) {
    // A null view from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLandingContributionView(landingPlaceHolderActivityComponent, experimentalVariables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
