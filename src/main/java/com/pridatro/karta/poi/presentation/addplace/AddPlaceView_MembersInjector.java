/*
 * Fills fourteen fields of an AddPlaceView from providers held by one injector object. The static
 * create method and the constructor only store the providers, and nothing is built until
 * injectMembers runs. That method sets the fields in a fixed order. Eleven of them get a
 * DoubleCheck Lazy wrapper, so their objects are built on first get(). The other three (help
 * content builder, logger, experimental variables) are resolved immediately. Each field has its
 * own static setter, which injectMembers calls in turn.
 */
package com.pridatro.karta.poi.presentation.addplace;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker;
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker;
import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.presentation.addplace.address.AddressView;
import com.pridatro.karta.poi.presentation.addplace.category.CategoryView;
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView;
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;
import com.pridatro.karta.poi.presentation.map.MapActivity;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AddPlaceView_MembersInjector implements MembersInjector<AddPlaceView> {
  /**
   * Providers stay unresolved for the life of the injector, and each injectMembers call reads them
   * again, so one injector can fill many AddPlaceView instances.
   */
  private final Provider<GeoMap> geoMapProvider;

  private final Provider<MapLifecycle> mapLifecycleProvider;

  private final Provider<AddressView> addressViewProvider;

  private final Provider<CategoryView> categoryViewProvider;

  private final Provider<ImageGalleryView> imageGalleryViewProvider;

  private final Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider;

  private final Provider<SearchPoiActivity.Builder> searchPoiActivityBuilderProvider;

  private final Provider<MapActivity.Builder> mapActivityBuilderProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AddPlaceViewModel> viewModelProvider;

  private final Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider;

  private final Provider<PoiSubmissionEventTracker> poiSubmissionEventTrackerProvider;

  private final Provider<PoiUpdateInformationEventTracker> poiUpdateInformationEventTrackerProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  /**
   * Parameter order matches create and the field list. Each argument is stored unchanged and no
   * provider is called here, so building the injector triggers no dependency creation.
   */
  public AddPlaceView_MembersInjector(Provider<GeoMap> geoMapProvider,
      Provider<MapLifecycle> mapLifecycleProvider,
      Provider<AddressView> addressViewProvider,
      Provider<CategoryView> categoryViewProvider,
      Provider<ImageGalleryView> imageGalleryViewProvider,
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider,
      Provider<SearchPoiActivity.Builder> searchPoiActivityBuilderProvider,
      Provider<MapActivity.Builder> mapActivityBuilderProvider, Provider<Logger> loggerProvider,
      Provider<AddPlaceViewModel> viewModelProvider,
      Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider,
      Provider<PoiSubmissionEventTracker> poiSubmissionEventTrackerProvider,
      Provider<PoiUpdateInformationEventTracker> poiUpdateInformationEventTrackerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.geoMapProvider = geoMapProvider;
    this.mapLifecycleProvider = mapLifecycleProvider;
    this.addressViewProvider = addressViewProvider;
    this.categoryViewProvider = categoryViewProvider;
    this.imageGalleryViewProvider = imageGalleryViewProvider;
    this.helpContentActivityBuilderProvider = helpContentActivityBuilderProvider;
    this.searchPoiActivityBuilderProvider = searchPoiActivityBuilderProvider;
    this.mapActivityBuilderProvider = mapActivityBuilderProvider;
    this.loggerProvider = loggerProvider;
    this.viewModelProvider = viewModelProvider;
    this.customPopupDialogBuilderProvider = customPopupDialogBuilderProvider;
    this.poiSubmissionEventTrackerProvider = poiSubmissionEventTrackerProvider;
    this.poiUpdateInformationEventTrackerProvider = poiUpdateInformationEventTrackerProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  /**
   * Factory equivalent of the constructor; it forwards the same fourteen providers in the same
   * order.
   */
  public static MembersInjector<AddPlaceView> create(Provider<GeoMap> geoMapProvider,
      Provider<MapLifecycle> mapLifecycleProvider,
      Provider<AddressView> addressViewProvider,
      Provider<CategoryView> categoryViewProvider,
      Provider<ImageGalleryView> imageGalleryViewProvider,
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider,
      Provider<SearchPoiActivity.Builder> searchPoiActivityBuilderProvider,
      Provider<MapActivity.Builder> mapActivityBuilderProvider, Provider<Logger> loggerProvider,
      Provider<AddPlaceViewModel> viewModelProvider,
      Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider,
      Provider<PoiSubmissionEventTracker> poiSubmissionEventTrackerProvider,
      Provider<PoiUpdateInformationEventTracker> poiUpdateInformationEventTrackerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new AddPlaceView_MembersInjector(geoMapProvider, mapLifecycleProvider,
        addressViewProvider, categoryViewProvider, imageGalleryViewProvider,
        helpContentActivityBuilderProvider, searchPoiActivityBuilderProvider,
        mapActivityBuilderProvider, loggerProvider, viewModelProvider,
        customPopupDialogBuilderProvider, poiSubmissionEventTrackerProvider,
        poiUpdateInformationEventTrackerProvider, experimentalVariablesProvider);
  }

  /**
   * Assignments run one after another with no rollback, so if an eager provider.get() throws,
   * fields set earlier stay set and later ones keep their previous values. The Lazy wrappers are
   * new on every call, so injecting the same view twice discards cached objects, and the next
   * get() on a fresh wrapper asks its provider again.
   */
  @Override
  public void injectMembers(AddPlaceView instance) {
    // DoubleCheck.lazy delays geoMapProvider.get() until the view first calls get(), then returns
    // that same GeoMap on every later call. It uses double-checked locking, so concurrent first
    // calls still yield one object.
    injectGeoMap(instance, DoubleCheck.lazy(geoMapProvider));
    // The remaining lazy fields follow the same pattern: nothing is built until the first get(),
    // and any exception from the provider surfaces then, in the view's own code, not during
    // injection.
    injectMapLifecycle(instance, DoubleCheck.lazy(mapLifecycleProvider));
    injectAddressView(instance, DoubleCheck.lazy(addressViewProvider));
    injectCategoryView(instance, DoubleCheck.lazy(categoryViewProvider));
    injectImageGalleryView(instance, DoubleCheck.lazy(imageGalleryViewProvider));
    // Unlike its neighbours, this builder is resolved now, so its provider runs during injection
    // and any exception it throws propagates out of injectMembers.
    injectHelpContentActivityBuilder(instance, helpContentActivityBuilderProvider.get());
    injectSearchPoiActivityBuilder(instance, DoubleCheck.lazy(searchPoiActivityBuilderProvider));
    injectMapActivityBuilder(instance, DoubleCheck.lazy(mapActivityBuilderProvider));
    // The logger is also resolved eagerly, so the view holds a ready Logger as soon as injection
    // returns.
    injectLogger(instance, loggerProvider.get());
    // The target field is named viewModelProvider but holds a Lazy, so every get() on it returns
    // the same AddPlaceViewModel until the view is injected again.
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    injectCustomPopupDialogBuilder(instance, DoubleCheck.lazy(customPopupDialogBuilderProvider));
    injectPoiSubmissionEventTracker(instance, DoubleCheck.lazy(poiSubmissionEventTrackerProvider));
    injectPoiUpdateInformationEventTracker(instance, DoubleCheck.lazy(poiUpdateInformationEventTrackerProvider));
    // This is the third and last eager resolution; because it runs after all other fields are set,
    // a failure here leaves every other field already assigned.
    injectExperimentalVariables(instance, experimentalVariablesProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no null check. Because the setters are
   * public and static, other code can set one dependency without building an injector.
   */
  public static void injectGeoMap(AddPlaceView instance, Lazy<GeoMap> geoMap) {
    instance.geoMap = geoMap;
  }

  public static void injectMapLifecycle(AddPlaceView instance,
      Lazy<MapLifecycle> mapLifecycle) {
    instance.mapLifecycle = mapLifecycle;
  }

  public static void injectAddressView(AddPlaceView instance,
      Lazy<AddressView> addressView) {
    instance.addressView = addressView;
  }

  public static void injectCategoryView(AddPlaceView instance,
      Lazy<CategoryView> categoryView) {
    instance.categoryView = categoryView;
  }

  public static void injectImageGalleryView(AddPlaceView instance,
      Lazy<ImageGalleryView> imageGalleryView) {
    instance.imageGalleryView = imageGalleryView;
  }

  /**
   * Takes a resolved HelpContentActivity.Builder rather than a Lazy, matching the eager get() in
   * injectMembers; injectLogger and injectExperimentalVariables do the same.
   */
  public static void injectHelpContentActivityBuilder(AddPlaceView instance,
      HelpContentActivity.Builder helpContentActivityBuilder) {
    instance.helpContentActivityBuilder = helpContentActivityBuilder;
  }

  public static void injectSearchPoiActivityBuilder(AddPlaceView instance,
      Lazy<SearchPoiActivity.Builder> searchPoiActivityBuilder) {
    instance.searchPoiActivityBuilder = searchPoiActivityBuilder;
  }

  public static void injectMapActivityBuilder(AddPlaceView instance,
      Lazy<MapActivity.Builder> mapActivityBuilder) {
    instance.mapActivityBuilder = mapActivityBuilder;
  }

  public static void injectLogger(AddPlaceView instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectViewModelProvider(AddPlaceView instance,
      Lazy<AddPlaceViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectCustomPopupDialogBuilder(AddPlaceView instance,
      Lazy<CustomPopupDialog.Builder> customPopupDialogBuilder) {
    instance.customPopupDialogBuilder = customPopupDialogBuilder;
  }

  public static void injectPoiSubmissionEventTracker(AddPlaceView instance,
      Lazy<PoiSubmissionEventTracker> poiSubmissionEventTracker) {
    instance.poiSubmissionEventTracker = poiSubmissionEventTracker;
  }

  public static void injectPoiUpdateInformationEventTracker(AddPlaceView instance,
      Lazy<PoiUpdateInformationEventTracker> poiUpdateInformationEventTracker) {
    instance.poiUpdateInformationEventTracker = poiUpdateInformationEventTracker;
  }

  public static void injectExperimentalVariables(AddPlaceView instance,
      ExperimentalVariables experimentalVariables) {
    instance.experimentalVariables = experimentalVariables;
  }
}
