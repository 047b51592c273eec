/*
 * Builds an EditPlaceScreenEventTracker by fetching an Analytic from its provider and passing it
 * to the module's provideEditPlaceScreenEventTracker. The constructor and create only capture the
 * module and the provider, and the Analytic is requested once per get() call.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlaceMapViewModule_ProvideEditPlaceScreenEventTrackerFactory implements Factory<EditPlaceScreenEventTracker> {
  private final EditPlaceMapViewModule module;

  private final Provider<Analytic> analyticProvider;

  public EditPlaceMapViewModule_ProvideEditPlaceScreenEventTrackerFactory(
      EditPlaceMapViewModule module, Provider<Analytic> analyticProvider) {
    this.module = module;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public EditPlaceScreenEventTracker get() {
    return provideEditPlaceScreenEventTracker(module, analyticProvider.get());
  }

  public static EditPlaceMapViewModule_ProvideEditPlaceScreenEventTrackerFactory create(
      EditPlaceMapViewModule module, Provider<Analytic> analyticProvider) {
    return new EditPlaceMapViewModule_ProvideEditPlaceScreenEventTrackerFactory(module, analyticProvider);
  }

  public static EditPlaceScreenEventTracker provideEditPlaceScreenEventTracker(
      EditPlaceMapViewModule instance, Analytic analytic) {
    // This static method takes the Analytic directly, so it can be used without any provider. It
    // still throws a NullPointerException with the given message when the module returns null.
    return Preconditions.checkNotNull(instance.provideEditPlaceScreenEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
