/*
 * Injects a SearchPoiView with a mix of eager and deferred dependencies. injectMembers calls get()
 * right away on the help-screen builder provider and the experiment provider, and stores the
 * objects themselves. The event tracker and the view model are wrapped in DoubleCheck.lazy and
 * built on first use. Each static setter only assigns one field of the view, so fields can also be
 * set one at a time.
 */
package com.pridatro.karta.poi.presentation.searchpoi;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.component.analytic.tracker.PoiSearchEventTracker;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SearchPoiView_MembersInjector implements MembersInjector<SearchPoiView> {
  private final Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider;

  private final Provider<PoiSearchEventTracker> poiSearchEventTrackerProvider;

  private final Provider<SearchPoiViewModel> viewModelProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public SearchPoiView_MembersInjector(
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider,
      Provider<PoiSearchEventTracker> poiSearchEventTrackerProvider,
      Provider<SearchPoiViewModel> viewModelProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.helpContentActivityBuilderProvider = helpContentActivityBuilderProvider;
    this.poiSearchEventTrackerProvider = poiSearchEventTrackerProvider;
    this.viewModelProvider = viewModelProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  public static MembersInjector<SearchPoiView> create(
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider,
      Provider<PoiSearchEventTracker> poiSearchEventTrackerProvider,
      Provider<SearchPoiViewModel> viewModelProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new SearchPoiView_MembersInjector(
        helpContentActivityBuilderProvider,
        poiSearchEventTrackerProvider,
        viewModelProvider,
        experimentalVariablesProvider);
  }

  @Override
  public void injectMembers(SearchPoiView instance) {
    // The steps run in field order. If the builder provider throws, no field is set. If the
    // experimental-variables provider throws at the last step, the three earlier fields are
    // already assigned.
    injectHelpContentActivityBuilder(instance, helpContentActivityBuilderProvider.get());
    injectPoiSearchEventTracker(instance, DoubleCheck.lazy(poiSearchEventTrackerProvider));
    // Stored as a Lazy despite its name, so the view sees one memoized view model per injection
    // instead of a new one per get().
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    injectExperimentalVariables(instance, experimentalVariablesProvider.get());
  }

  /**
   * Takes the builder object itself, not a provider, and stores it with no deferral.
   */
  public static void injectHelpContentActivityBuilder(
      SearchPoiView instance, HelpContentActivity.Builder helpContentActivityBuilder) {
    instance.helpContentActivityBuilder = helpContentActivityBuilder;
  }

  public static void injectPoiSearchEventTracker(
      SearchPoiView instance, Lazy<PoiSearchEventTracker> poiSearchEventTracker) {
    instance.poiSearchEventTracker = poiSearchEventTracker;
  }

  public static void injectViewModelProvider(
      SearchPoiView instance, Lazy<SearchPoiViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectExperimentalVariables(SearchPoiView instance,
      ExperimentalVariables experimentalVariables) {
    instance.experimentalVariables = experimentalVariables;
  }
}
