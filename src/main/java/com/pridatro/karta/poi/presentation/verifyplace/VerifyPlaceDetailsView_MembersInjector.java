/*
 * Injects nine dependencies into a VerifyPlaceDetailsView in two groups. injectMembers first wraps
 * six of them in DoubleCheck.lazy: the view model, the address, category and gallery sub-views,
 * and the map-screen and popup-dialog builders. None of those are created during injection. It
 * then calls get() right away on the logger, help-screen builder and experiment providers and
 * stores the results. Every static setter just assigns one field of the view.
 */
package com.pridatro.karta.poi.presentation.verifyplace;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.presentation.addplace.address.AddressView;
import com.pridatro.karta.poi.presentation.addplace.category.CategoryView;
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView;
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;
import com.pridatro.karta.poi.presentation.map.MapActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VerifyPlaceDetailsView_MembersInjector implements MembersInjector<VerifyPlaceDetailsView> {
  private final Provider<VerifyPlaceDetailsViewModel> viewModelProvider;

  private final Provider<AddressView> addressViewProvider;

  private final Provider<CategoryView> categoryViewProvider;

  private final Provider<ImageGalleryView> imageGalleryViewProvider;

  private final Provider<MapActivity.Builder> mapActivityBuilderProvider;

  private final Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  /**
   * Only stores the nine providers and calls none of them, so building the injector never creates
   * any dependency.
   */
  public VerifyPlaceDetailsView_MembersInjector(
      Provider<VerifyPlaceDetailsViewModel> viewModelProvider,
      Provider<AddressView> addressViewProvider,
      Provider<CategoryView> categoryViewProvider,
      Provider<ImageGalleryView> imageGalleryViewProvider,
      Provider<MapActivity.Builder> mapActivityBuilderProvider,
      Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider,
      Provider<Logger> loggerProvider,
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.addressViewProvider = addressViewProvider;
    this.categoryViewProvider = categoryViewProvider;
    this.imageGalleryViewProvider = imageGalleryViewProvider;
    this.mapActivityBuilderProvider = mapActivityBuilderProvider;
    this.customPopupDialogBuilderProvider = customPopupDialogBuilderProvider;
    this.loggerProvider = loggerProvider;
    this.helpContentActivityBuilderProvider = helpContentActivityBuilderProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  /**
   * No provider is checked or called here, so a bad provider only shows up when injectMembers
   * runs.
   */
  public static MembersInjector<VerifyPlaceDetailsView> create(
      Provider<VerifyPlaceDetailsViewModel> viewModelProvider,
      Provider<AddressView> addressViewProvider,
      Provider<CategoryView> categoryViewProvider,
      Provider<ImageGalleryView> imageGalleryViewProvider,
      Provider<MapActivity.Builder> mapActivityBuilderProvider,
      Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider,
      Provider<Logger> loggerProvider,
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new VerifyPlaceDetailsView_MembersInjector(
        viewModelProvider,
        addressViewProvider,
        categoryViewProvider,
        imageGalleryViewProvider,
        mapActivityBuilderProvider,
        customPopupDialogBuilderProvider,
        loggerProvider,
        helpContentActivityBuilderProvider,
        experimentalVariablesProvider);
  }

  @Override
  public void injectMembers(VerifyPlaceDetailsView instance) {
    // The six Lazy wrappers do not call their providers. A sub-view whose provider would throw
    // only does so when the details view first reads that field.
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    injectAddressView(instance, DoubleCheck.lazy(addressViewProvider));
    injectCategoryView(instance, DoubleCheck.lazy(categoryViewProvider));
    injectImageGalleryView(instance, DoubleCheck.lazy(imageGalleryViewProvider));
    injectMapActivityBuilder(instance, DoubleCheck.lazy(mapActivityBuilderProvider));
    injectCustomPopupDialogBuilder(instance, DoubleCheck.lazy(customPopupDialogBuilderProvider));
    // The three eager get() calls run last and in this order. If one throws, all earlier fields,
    // lazy ones included, are already set on the view, and the later ones stay unset.
    injectLogger(instance, loggerProvider.get());
    injectHelpContentActivityBuilder(instance, helpContentActivityBuilderProvider.get());
    injectExperimentalVariables(instance, experimentalVariablesProvider.get());
  }

  /**
   * Despite its name the field receives a Lazy, so every get() on it yields the same view model
   * for this injection.
   */
  public static void injectViewModelProvider(
      VerifyPlaceDetailsView instance, Lazy<VerifyPlaceDetailsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  /**
   * The address, category and gallery views each get their own Lazy, so reading one does not build
   * the others.
   */
  public static void injectAddressView(
      VerifyPlaceDetailsView instance, Lazy<AddressView> addressView) {
    instance.addressView = addressView;
  }

  public static void injectCategoryView(
      VerifyPlaceDetailsView instance, Lazy<CategoryView> categoryView) {
    instance.categoryView = categoryView;
  }

  public static void injectImageGalleryView(
      VerifyPlaceDetailsView instance, Lazy<ImageGalleryView> imageGalleryView) {
    instance.imageGalleryView = imageGalleryView;
  }

  /**
   * Deferred like the sub-views, so no builder is created if the details view never reads this
   * field.
   */
  public static void injectMapActivityBuilder(
      VerifyPlaceDetailsView instance, Lazy<MapActivity.Builder> mapActivityBuilder) {
    instance.mapActivityBuilder = mapActivityBuilder;
  }

  /**
   * The popup-dialog builder is deferred the same way: the first get() builds it and later calls
   * return that instance.
   */
  public static void injectCustomPopupDialogBuilder(
      VerifyPlaceDetailsView instance, Lazy<CustomPopupDialog.Builder> customPopupDialogBuilder) {
    instance.customPopupDialogBuilder = customPopupDialogBuilder;
  }

  /**
   * Unlike the setters above, this one and the next two take the object itself, which
   * injectMembers obtained with an immediate get().
   */
  public static void injectLogger(VerifyPlaceDetailsView instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectHelpContentActivityBuilder(VerifyPlaceDetailsView instance,
      HelpContentActivity.Builder helpContentActivityBuilder) {
    instance.helpContentActivityBuilder = helpContentActivityBuilder;
  }

  public static void injectExperimentalVariables(VerifyPlaceDetailsView instance,
      ExperimentalVariables experimentalVariables) {
    instance.experimentalVariables = experimentalVariables;
  }
}
