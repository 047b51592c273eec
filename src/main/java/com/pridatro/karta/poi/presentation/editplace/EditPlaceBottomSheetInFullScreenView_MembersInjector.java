/*
 * Gives an EditPlaceBottomSheetInFullScreenView two deferred dependencies, its view model and a
 * screen event tracker, both as Lazy wrappers. injectMembers wraps each provider with
 * DoubleCheck.lazy and hands it to a static helper that only assigns the field. Nothing is built
 * during injection. Each dependency is created on first get and then cached for that view.
 */
package com.pridatro.karta.poi.presentation.editplace;

import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTracker;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EditPlaceBottomSheetInFullScreenView_MembersInjector implements MembersInjector<EditPlaceBottomSheetInFullScreenView> {
  private final Provider<EditPlaceBottomSheetInFullScreenViewModel> viewModelProvider;

  private final Provider<EditPlaceScreenEventTracker> editPlaceScreenEventTrackerProvider;

  public EditPlaceBottomSheetInFullScreenView_MembersInjector(
      Provider<EditPlaceBottomSheetInFullScreenViewModel> viewModelProvider,
      Provider<EditPlaceScreenEventTracker> editPlaceScreenEventTrackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.editPlaceScreenEventTrackerProvider = editPlaceScreenEventTrackerProvider;
  }

  public static MembersInjector<EditPlaceBottomSheetInFullScreenView> create(
      Provider<EditPlaceBottomSheetInFullScreenViewModel> viewModelProvider,
      Provider<EditPlaceScreenEventTracker> editPlaceScreenEventTrackerProvider) {
    return new EditPlaceBottomSheetInFullScreenView_MembersInjector(viewModelProvider, editPlaceScreenEventTrackerProvider);
  }

  @Override
  public void injectMembers(EditPlaceBottomSheetInFullScreenView instance) {
    // Each call to injectMembers makes new wrappers, so the view model is cached per view, not
    // shared across views through this class.
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    // Also deferred, so the tracker is never built if the view never calls get on it. Once built,
    // the same tracker serves every later event.
    injectEditPlaceScreenEventTracker(instance, DoubleCheck.lazy(editPlaceScreenEventTrackerProvider));
  }

  public static void injectViewModelProvider(EditPlaceBottomSheetInFullScreenView instance,
      Lazy<EditPlaceBottomSheetInFullScreenViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectEditPlaceScreenEventTracker(EditPlaceBottomSheetInFullScreenView instance,
      Lazy<EditPlaceScreenEventTracker> editPlaceScreenEventTracker) {
    // Assigns the field directly, which needs it to be visible from this package. It does no null
    // check.
    instance.editPlaceScreenEventTracker = editPlaceScreenEventTracker;
  }
}
