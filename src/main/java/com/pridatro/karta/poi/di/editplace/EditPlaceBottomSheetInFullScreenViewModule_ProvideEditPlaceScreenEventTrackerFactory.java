/*
 * Produces the edit-place screen event tracker by passing an Analytic, taken from a provider, to
 * the module's tracker method; get() resolves the provider on each call and delegates to the
 * static helper.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlaceBottomSheetInFullScreenViewModule_ProvideEditPlaceScreenEventTrackerFactory implements Factory<EditPlaceScreenEventTracker> {
  private final EditPlaceBottomSheetInFullScreenViewModule module;

  private final Provider<Analytic> analyticProvider;

  public EditPlaceBottomSheetInFullScreenViewModule_ProvideEditPlaceScreenEventTrackerFactory(EditPlaceBottomSheetInFullScreenViewModule module, Provider<Analytic> analyticProvider) {
    this.module = module;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public EditPlaceScreenEventTracker get() {
    // Nothing is cached here: every get() goes through the module again.
    return provideEditPlaceScreenEventTracker(module, analyticProvider.get());
  }

  /**
   * Static shortcut for the constructor, the same style the map view component uses to wire its
   * factories.
   */
  public static EditPlaceBottomSheetInFullScreenViewModule_ProvideEditPlaceScreenEventTrackerFactory create(EditPlaceBottomSheetInFullScreenViewModule module, Provider<Analytic> analyticProvider) {
    return new EditPlaceBottomSheetInFullScreenViewModule_ProvideEditPlaceScreenEventTrackerFactory(module, analyticProvider);
  }

  public static EditPlaceScreenEventTracker provideEditPlaceScreenEventTracker(EditPlaceBottomSheetInFullScreenViewModule instance, Analytic analytic) {
    // A null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNull(instance.provideEditPlaceScreenEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
