/*
 * Produces a PoiUpdateInformationEventTracker the same way the submission tracker is produced:
 * each get() fetches an Analytic from its provider and passes it to the module's
 * providePoiUpdateInformationEventTracker. The two factories share the Analytic binding but call
 * different module methods.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPlaceActivityModule_ProvidePoiUpdateInformationEventTrackerFactory implements Factory<PoiUpdateInformationEventTracker> {
  private final AddPlaceActivityModule module;

  private final Provider<Analytic> analyticProvider;

  public AddPlaceActivityModule_ProvidePoiUpdateInformationEventTrackerFactory(
      AddPlaceActivityModule module, Provider<Analytic> analyticProvider) {
    this.module = module;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public PoiUpdateInformationEventTracker get() {
    // The Analytic is looked up on each call, not at construction. Reuse across calls therefore
    // depends only on how the Analytic provider is scoped.
    return providePoiUpdateInformationEventTracker(module, analyticProvider.get());
  }

  public static AddPlaceActivityModule_ProvidePoiUpdateInformationEventTrackerFactory create(
      AddPlaceActivityModule module, Provider<Analytic> analyticProvider) {
    return new AddPlaceActivityModule_ProvidePoiUpdateInformationEventTrackerFactory(module, analyticProvider);
  }

  // Rejects a null tracker from the module with NullPointerException and the message below. The
  // Analytic argument is not checked here.
  public static PoiUpdateInformationEventTracker providePoiUpdateInformationEventTracker(
      AddPlaceActivityModule instance, Analytic analytic) {
    return Preconditions.checkNotNull(instance.providePoiUpdateInformationEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
