/*
 * Gives an EditPlaceActivity deferred handles to its two views, the map view and the full-screen
 * bottom sheet view. injectMembers wraps each provider in DoubleCheck.lazy and passes it to a
 * static helper that assigns the matching field. Neither view is built during injection, only when
 * the activity first calls get on its handle.
 */
package com.pridatro.karta.poi.presentation.editplace;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EditPlaceActivity_MembersInjector implements MembersInjector<EditPlaceActivity> {
  private final Provider<EditPlaceMapView> editPlaceMapViewProvider;

  private final Provider<EditPlaceBottomSheetInFullScreenView> editPlaceBottomSheetInFullScreenViewProvider;

  public EditPlaceActivity_MembersInjector(Provider<EditPlaceMapView> editPlaceMapViewProvider,
      Provider<EditPlaceBottomSheetInFullScreenView> editPlaceBottomSheetInFullScreenViewProvider) {
    this.editPlaceMapViewProvider = editPlaceMapViewProvider;
    this.editPlaceBottomSheetInFullScreenViewProvider = editPlaceBottomSheetInFullScreenViewProvider;
  }

  public static MembersInjector<EditPlaceActivity> create(
      Provider<EditPlaceMapView> editPlaceMapViewProvider,
      Provider<EditPlaceBottomSheetInFullScreenView> editPlaceBottomSheetInFullScreenViewProvider) {
    return new EditPlaceActivity_MembersInjector(editPlaceMapViewProvider, editPlaceBottomSheetInFullScreenViewProvider);
  }

  @Override
  public void injectMembers(EditPlaceActivity instance) {
    // Both handles are lazy, so injectMembers never calls get on any provider. If the activity
    // never uses one of the views, that view is never built.
    injectEditPlaceMapView(instance, DoubleCheck.lazy(editPlaceMapViewProvider));
    injectEditPlaceBottomSheetInFullScreenView(instance, DoubleCheck.lazy(editPlaceBottomSheetInFullScreenViewProvider));
  }

  public static void injectEditPlaceMapView(EditPlaceActivity instance,
      Lazy<EditPlaceMapView> editPlaceMapView) {
    // Overwrites the field with no null check. Calling this alone sets only the map view handle
    // and leaves the bottom sheet field as it was.
    instance.editPlaceMapView = editPlaceMapView;
  }

  public static void injectEditPlaceBottomSheetInFullScreenView(EditPlaceActivity instance,
      Lazy<EditPlaceBottomSheetInFullScreenView> editPlaceBottomSheetInFullScreenView) {
    instance.editPlaceBottomSheetInFullScreenView = editPlaceBottomSheetInFullScreenView;
  }
}
