/*
 * Produces a LandingTooltip from the shared preferences, experimental variables and client name,
 * passing them to the module's provideHomeTooltip. The providers are stored at construction and
 * resolved only when get() runs, once each per call and in argument order. The static method
 * applies the same null check when called directly with ready values.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.presentation.landing.LandingTooltip;
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceHolderActivityModule_ProvideHomeTooltipFactory implements Factory<LandingTooltip> {
  private final LandingPlaceHolderActivityModule module;

  private final Provider<KartaPoiSharedPreferences> kartaPoiSharedPreferencesProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  /**
   * Supplies a String whose meaning is fixed by its binding elsewhere, not by this class.
   */
  private final Provider<String> clientNameProvider;

  public LandingPlaceHolderActivityModule_ProvideHomeTooltipFactory(
      LandingPlaceHolderActivityModule module,
      Provider<KartaPoiSharedPreferences> kartaPoiSharedPreferencesProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<String> clientNameProvider) {
    this.module = module;
    this.kartaPoiSharedPreferencesProvider = kartaPoiSharedPreferencesProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.clientNameProvider = clientNameProvider;
  }

  @Override
  public LandingTooltip get() {
    // No caching: each call resolves the three providers again and asks the module for a new
    // tooltip, so callers that need one shared instance must wrap this factory.
    return provideHomeTooltip(module, kartaPoiSharedPreferencesProvider.get(), experimentalVariablesProvider.get(), clientNameProvider.get());
  }

  public static LandingPlaceHolderActivityModule_ProvideHomeTooltipFactory create(
      LandingPlaceHolderActivityModule module,
      Provider<KartaPoiSharedPreferences> kartaPoiSharedPreferencesProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<String> clientNameProvider) {
    return new LandingPlaceHolderActivityModule_ProvideHomeTooltipFactory(module, kartaPoiSharedPreferencesProvider, experimentalVariablesProvider, clientNameProvider);
  }

  public static LandingTooltip provideHomeTooltip(LandingPlaceHolderActivityModule instance,
      KartaPoiSharedPreferences kartaPoiSharedPreferences,
      ExperimentalVariables experimentalVariables, String clientName) {
    // A null tooltip from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHomeTooltip(kartaPoiSharedPreferences, experimentalVariables, clientName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
