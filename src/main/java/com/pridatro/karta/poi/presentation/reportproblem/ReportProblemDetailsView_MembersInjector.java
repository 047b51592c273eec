/*
 * Wires eleven dependencies into a ReportProblemDetailsView: its view model, the MapActivity,
 * CustomPopupDialog and HelpContentActivity builders, the address and gallery views, the map and
 * its lifecycle, a logger, experimental variables and an event tracker. Eight arrive as Lazy
 * wrappers that call their provider only on first get and reuse the result. Experimental
 * variables, the logger and the HelpContentActivity builder are fetched at once during injection.
 * The constructor or create stores all providers, injectMembers writes every field, and each
 * static inject method sets one field alone.
 */
package com.pridatro.karta.poi.presentation.reportproblem;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker;
import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.presentation.addplace.address.AddressView;
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView;
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;
import com.pridatro.karta.poi.presentation.map.MapActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one provider per field of the view. The providers are kept for the injector's lifetime and
 * used again on every injectMembers call.
 */
public final class ReportProblemDetailsView_MembersInjector implements MembersInjector<ReportProblemDetailsView> {
  private final Provider<ReportProblemDetailsViewModel> viewModelProvider;

  private final Provider<MapActivity.Builder> mapActivityBuilderProvider;

  private final Provider<AddressView> addressViewProvider;

  private final Provider<GeoMap> geoMapProvider;

  private final Provider<MapLifecycle> mapLifecycleProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ImageGalleryView> imageGalleryViewProvider;

  private final Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider;

  private final Provider<ReportProblemEventTracker> reportProblemEventTrackerProvider;

  /**
   * Providers are stored without checks, so a null one is not detected when the injector is built.
   */
  public ReportProblemDetailsView_MembersInjector(
      Provider<ReportProblemDetailsViewModel> viewModelProvider,
      Provider<MapActivity.Builder> mapActivityBuilderProvider,
      Provider<AddressView> addressViewProvider, Provider<GeoMap> geoMapProvider,
      Provider<MapLifecycle> mapLifecycleProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider,
      Provider<Logger> loggerProvider, Provider<ImageGalleryView> imageGalleryViewProvider,
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider,
      Provider<ReportProblemEventTracker> reportProblemEventTrackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mapActivityBuilderProvider = mapActivityBuilderProvider;
    this.addressViewProvider = addressViewProvider;
    this.geoMapProvider = geoMapProvider;
    this.mapLifecycleProvider = mapLifecycleProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.customPopupDialogBuilderProvider = customPopupDialogBuilderProvider;
    this.loggerProvider = loggerProvider;
    this.imageGalleryViewProvider = imageGalleryViewProvider;
    this.helpContentActivityBuilderProvider = helpContentActivityBuilderProvider;
    this.reportProblemEventTrackerProvider = reportProblemEventTrackerProvider;
  }

  public static MembersInjector<ReportProblemDetailsView> create(
      Provider<ReportProblemDetailsViewModel> viewModelProvider,
      Provider<MapActivity.Builder> mapActivityBuilderProvider,
      Provider<AddressView> addressViewProvider, Provider<GeoMap> geoMapProvider,
      Provider<MapLifecycle> mapLifecycleProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider,
      Provider<Logger> loggerProvider, Provider<ImageGalleryView> imageGalleryViewProvider,
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider,
      Provider<ReportProblemEventTracker> reportProblemEventTrackerProvider) {
    return new ReportProblemDetailsView_MembersInjector(viewModelProvider, mapActivityBuilderProvider, addressViewProvider, geoMapProvider, mapLifecycleProvider, experimentalVariablesProvider, customPopupDialogBuilderProvider, loggerProvider, imageGalleryViewProvider, helpContentActivityBuilderProvider, reportProblemEventTrackerProvider);
  }

  /**
   * Order matters for the three eager fields: experimentalVariablesProvider.get() runs first, then
   * loggerProvider.get(), then helpContentActivityBuilderProvider.get(). If one throws, every
   * field assigned after it, eager or lazy, stays unset, while the earlier fields keep their
   * values.
   */
  @Override
  public void injectMembers(ReportProblemDetailsView instance) {

    // Each DoubleCheck.lazy call here makes a wrapper tied to this one view instance, so its
    // cached result is never shared with another injected view.
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    injectMapActivityBuilder(instance, DoubleCheck.lazy(mapActivityBuilderProvider));
    injectAddressView(instance, DoubleCheck.lazy(addressViewProvider));
    injectGeoMap(instance, DoubleCheck.lazy(geoMapProvider));
    injectMapLifecycle(instance, DoubleCheck.lazy(mapLifecycleProvider));
    // Fetched now rather than wrapped, so if this object cannot be built the failure shows up
    // during injection instead of at first use.
    injectExperimentalVariables(instance, experimentalVariablesProvider.get());
    injectCustomPopupDialogBuilder(instance, DoubleCheck.lazy(customPopupDialogBuilderProvider));
    injectLogger(instance, loggerProvider.get());
    injectImageGalleryView(instance, DoubleCheck.lazy(imageGalleryViewProvider));
    // The MapActivity and CustomPopupDialog builders are lazy, but this builder is resolved
    // eagerly, so the view holds the builder object itself and not a Lazy.
    injectHelpContentActivityBuilder(instance, helpContentActivityBuilderProvider.get());
    injectReportProblemEventTracker(instance, DoubleCheck.lazy(reportProblemEventTrackerProvider));
  }

  /**
   * The field receives a Lazy, so the first get on it creates the view model through the stored
   * provider, and every later get returns that same instance.
   */
  public static void injectViewModelProvider(ReportProblemDetailsView instance,
      Lazy<ReportProblemDetailsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectMapActivityBuilder(ReportProblemDetailsView instance,
      Lazy<MapActivity.Builder> mapActivityBuilder) {
    instance.mapActivityBuilder = mapActivityBuilder;
  }

  public static void injectAddressView(ReportProblemDetailsView instance,
      Lazy<AddressView> addressView) {
    instance.addressView = addressView;
  }

  /**
   * geoMap and mapLifecycle come from separate providers and separate wrappers, so nothing in this
   * injector ties the two objects together.
   */
  public static void injectGeoMap(ReportProblemDetailsView instance, Lazy<GeoMap> geoMap) {
    instance.geoMap = geoMap;
  }

  public static void injectMapLifecycle(ReportProblemDetailsView instance,
      Lazy<MapLifecycle> mapLifecycle) {
    instance.mapLifecycle = mapLifecycle;
  }

  public static void injectExperimentalVariables(ReportProblemDetailsView instance,
      ExperimentalVariables experimentalVariables) {
    instance.experimentalVariables = experimentalVariables;
  }

  public static void injectCustomPopupDialogBuilder(ReportProblemDetailsView instance,
      Lazy<CustomPopupDialog.Builder> customPopupDialogBuilder) {
    instance.customPopupDialogBuilder = customPopupDialogBuilder;
  }

  /**
   * Takes the logger itself rather than a Lazy, matching the eager fetch in injectMembers. Calling
   * it directly replaces the field with no provider involved.
   */
  public static void injectLogger(ReportProblemDetailsView instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectImageGalleryView(ReportProblemDetailsView instance,
      Lazy<ImageGalleryView> imageGalleryView) {
    instance.imageGalleryView = imageGalleryView;
  }

  /**
   * Takes a plain builder, matching the eager get in injectMembers. A caller can hand in any
   * instance, for example one built for a test.
   */
  public static void injectHelpContentActivityBuilder(ReportProblemDetailsView instance,
      HelpContentActivity.Builder helpContentActivityBuilder) {
    instance.helpContentActivityBuilder = helpContentActivityBuilder;
  }

  /**
   * Takes a Lazy, so a caller setting this field by hand must supply its own wrapper.
   * DoubleCheck.lazy over a provider gives the same call-once behaviour that injectMembers uses.
   */
  public static void injectReportProblemEventTracker(ReportProblemDetailsView instance,
      Lazy<ReportProblemEventTracker> reportProblemEventTracker) {
    instance.reportProblemEventTracker = reportProblemEventTracker;
  }
}
