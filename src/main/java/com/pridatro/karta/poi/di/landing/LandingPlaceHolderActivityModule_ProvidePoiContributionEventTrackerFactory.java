/*
 * Supplies a PoiContributionEventTracker by resolving the Analytic provider on each get() call and
 * handing that value to LandingPlaceHolderActivityModule.providePoiContributionEventTracker, with
 * a null result rejected.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.PoiContributionEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceHolderActivityModule_ProvidePoiContributionEventTrackerFactory implements Factory<PoiContributionEventTracker> {
  private final LandingPlaceHolderActivityModule module;

  /**
   * Read only inside get(), so constructing the factory never touches the Analytic binding.
   */
  private final Provider<Analytic> analyticProvider;

  public LandingPlaceHolderActivityModule_ProvidePoiContributionEventTrackerFactory(
      LandingPlaceHolderActivityModule module, Provider<Analytic> analyticProvider) {
    this.module = module;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public PoiContributionEventTracker get() {
    // The provider is asked first and the module second; if the provider throws, the module method
    // never runs.
    return providePoiContributionEventTracker(module, analyticProvider.get());
  }

  public static LandingPlaceHolderActivityModule_ProvidePoiContributionEventTrackerFactory create(
      LandingPlaceHolderActivityModule module, Provider<Analytic> analyticProvider) {
    return new LandingPlaceHolderActivityModule_ProvidePoiContributionEventTrackerFactory(module, analyticProvider);
  }

  public static PoiContributionEventTracker providePoiContributionEventTracker(
      LandingPlaceHolderActivityModule instance, Analytic analytic) {
    // Throws a NullPointerException with this message when the module returns null instead of a
    // tracker.
    return Preconditions.checkNotNull(instance.providePoiContributionEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
