/*
 * Fills the four injectable fields of an ImageGalleryView from Dagger providers that are held
 * since construction. A component gets an instance through create or the constructor, then calls
 * injectMembers for each view. That method hands every value to a static inject helper that only
 * assigns the field, and each helper can also be called alone to set one field. The view model and
 * the remove-photo dialog builder arrive as Lazy wrappers, so they are built only when the view
 * first asks for them. The adapter and the help screen builder are fetched while injection runs.
 */
package com.pridatro.karta.poi.presentation.addplace.gallery;

import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ImageGalleryView_MembersInjector implements MembersInjector<ImageGalleryView> {
  private final Provider<ImageGalleryViewModel> viewModelProvider;

  private final Provider<ImageGalleryAdapter> adapterProvider;

  private final Provider<CustomPopupDialog.Builder> removePhotoDialogBuilderProvider;

  private final Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider;

  /**
   * Stores the providers as given, with no null check, so a missing provider only fails when
   * injectMembers uses it.
   */
  public ImageGalleryView_MembersInjector(Provider<ImageGalleryViewModel> viewModelProvider,
      Provider<ImageGalleryAdapter> adapterProvider,
      Provider<CustomPopupDialog.Builder> removePhotoDialogBuilderProvider,
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
    this.removePhotoDialogBuilderProvider = removePhotoDialogBuilderProvider;
    this.helpContentActivityBuilderProvider = helpContentActivityBuilderProvider;
  }

  public static MembersInjector<ImageGalleryView> create(
      Provider<ImageGalleryViewModel> viewModelProvider,
      Provider<ImageGalleryAdapter> adapterProvider,
      Provider<CustomPopupDialog.Builder> removePhotoDialogBuilderProvider,
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider) {
    return new ImageGalleryView_MembersInjector(viewModelProvider, adapterProvider, removePhotoDialogBuilderProvider, helpContentActivityBuilderProvider);
  }

  @Override
  public void injectMembers(ImageGalleryView instance) {
    // DoubleCheck.lazy wraps the provider so that its get runs at most once per wrapper, on first
    // use, and later calls return the cached value. A new wrapper is made on each injectMembers
    // call, so each view keeps its own cache.
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    // Fetched at once, so a failure while building the adapter shows up during injection. Fields
    // after it then stay unset.
    injectAdapter(instance, adapterProvider.get());
    injectRemovePhotoDialogBuilder(instance, DoubleCheck.lazy(removePhotoDialogBuilderProvider));
    injectHelpContentActivityBuilder(instance, helpContentActivityBuilderProvider.get());
  }

  /**
   * Assigns the view's field directly, which needs that field to be visible from this package, and
   * overwrites any earlier value.
   */
  public static void injectViewModelProvider(ImageGalleryView instance,
      Lazy<ImageGalleryViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectAdapter(ImageGalleryView instance, ImageGalleryAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectRemovePhotoDialogBuilder(ImageGalleryView instance,
      Lazy<CustomPopupDialog.Builder> removePhotoDialogBuilder) {
    instance.removePhotoDialogBuilder = removePhotoDialogBuilder;
  }

  public static void injectHelpContentActivityBuilder(ImageGalleryView instance,
      HelpContentActivity.Builder helpContentActivityBuilder) {
    instance.helpContentActivityBuilder = helpContentActivityBuilder;
  }
}
