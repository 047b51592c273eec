/*
 * Produces a LeaderBoardView by passing the parent LandingPlaceHolderActivityComponent and the
 * experimental variables to the module's provideLandingLeaderboardView. The whole component is
 * handed over, so the module can draw on its bindings while building the view. get() resolves both
 * providers on each call and rejects a null result.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.presentation.landing.leaderboard.LeaderBoardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceHolderActivityModule_ProvideLandingLeaderboardViewFactory implements Factory<LeaderBoardView> {
  private final LandingPlaceHolderActivityModule module;

  /**
   * Yields the component instance itself, not a value bound inside it.
   */
  private final Provider<LandingPlaceHolderActivityComponent> parentProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public LandingPlaceHolderActivityModule_ProvideLandingLeaderboardViewFactory(
      LandingPlaceHolderActivityModule module,
      Provider<LandingPlaceHolderActivityComponent> parentProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.module = module;
    this.parentProvider = parentProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  @Override
  public LeaderBoardView get() {
    // No caching: each call resolves both providers and requests a new view from the module.
    return provideLandingLeaderboardView(module, parentProvider.get(), experimentalVariablesProvider.get());
  }

  public static LandingPlaceHolderActivityModule_ProvideLandingLeaderboardViewFactory create(
      LandingPlaceHolderActivityModule module,
      Provider<LandingPlaceHolderActivityComponent> parentProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new LandingPlaceHolderActivityModule_ProvideLandingLeaderboardViewFactory(module, parentProvider, experimentalVariablesProvider);
  }

  public static LeaderBoardView provideLandingLeaderboardView(
      LandingPlaceHolderActivityModule instance,
      LandingPlaceHolderActivityComponent placeHolderActivityComponent,
      ExperimentalVariables experimentalVariables) {
    // A null view from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLandingLeaderboardView(placeHolderActivityComponent, experimentalVariables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
