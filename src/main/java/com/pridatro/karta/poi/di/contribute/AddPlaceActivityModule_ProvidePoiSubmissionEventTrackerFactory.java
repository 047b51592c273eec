/*
 * Produces a PoiSubmissionEventTracker by reading an Analytic from its provider and handing it to
 * the module's providePoiSubmissionEventTracker on each get(). The static create() and the public
 * constructor are interchangeable, and the static provide method serves callers that already hold
 * an Analytic.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPlaceActivityModule_ProvidePoiSubmissionEventTrackerFactory implements Factory<PoiSubmissionEventTracker> {
  private final AddPlaceActivityModule module;

  private final Provider<Analytic> analyticProvider;

  public AddPlaceActivityModule_ProvidePoiSubmissionEventTrackerFactory(
      AddPlaceActivityModule module, Provider<Analytic> analyticProvider) {
    this.module = module;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public PoiSubmissionEventTracker get() {
    // Construction only stores the provider, so the Analytic is first requested here and again on
    // every later call.
    return providePoiSubmissionEventTracker(module, analyticProvider.get());
  }

  public static AddPlaceActivityModule_ProvidePoiSubmissionEventTrackerFactory create(
      AddPlaceActivityModule module, Provider<Analytic> analyticProvider) {
    return new AddPlaceActivityModule_ProvidePoiSubmissionEventTrackerFactory(module, analyticProvider);
  }

  // Only the module's result is null-checked. A null tracker raises NullPointerException, while a
  // null Analytic is passed to the module as is.
  public static PoiSubmissionEventTracker providePoiSubmissionEventTracker(
      AddPlaceActivityModule instance, Analytic analytic) {
    return Preconditions.checkNotNull(instance.providePoiSubmissionEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
