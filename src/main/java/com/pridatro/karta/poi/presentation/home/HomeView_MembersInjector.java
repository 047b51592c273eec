/*
 * Field-injects HomeView with five dependencies, each wrapped in its own DoubleCheck.lazy handle
 * so nothing is constructed while injecting. The view model, screen event tracker, both search
 * activity builders and the client name string are each built on the first get() of their handle
 * and cached there. create and the constructor only store providers, and injectMembers is the
 * single place that builds the handles. The public static setters let other generated code assign
 * a single field directly.
 */
package com.pridatro.karta.poi.presentation.home;

import com.pridatro.karta.poi.component.analytic.tracker.HomeRevampScreenEventTracker;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiRevampActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Named;
import javax.inject.Provider;

public final class HomeView_MembersInjector implements MembersInjector<HomeView> {
  private final Provider<HomeViewModel> viewModelProvider;

  private final Provider<HomeRevampScreenEventTracker> homeScreenEventTrackerProvider;

  private final Provider<SearchPoiActivity.Builder> searchPoiActivityBuilderProvider;

  private final Provider<SearchPoiRevampActivity.Builder> searchPoiRevampActivityBuilderProvider;

  /**
   * The type alone is an unqualified String, so create's caller must pass the ClientTypeName
   * provider, as the qualifier on injectClientName notes.
   */
  private final Provider<String> clientNameProvider;

  public HomeView_MembersInjector(Provider<HomeViewModel> viewModelProvider,
      Provider<HomeRevampScreenEventTracker> homeScreenEventTrackerProvider,
      Provider<SearchPoiActivity.Builder> searchPoiActivityBuilderProvider,
      Provider<SearchPoiRevampActivity.Builder> searchPoiRevampActivityBuilderProvider,
      Provider<String> clientNameProvider) {
    this.viewModelProvider = viewModelProvider;
    this.homeScreenEventTrackerProvider = homeScreenEventTrackerProvider;
    this.searchPoiActivityBuilderProvider = searchPoiActivityBuilderProvider;
    this.searchPoiRevampActivityBuilderProvider = searchPoiRevampActivityBuilderProvider;
    this.clientNameProvider = clientNameProvider;
  }

  public static MembersInjector<HomeView> create(Provider<HomeViewModel> viewModelProvider,
      Provider<HomeRevampScreenEventTracker> homeScreenEventTrackerProvider,
      Provider<SearchPoiActivity.Builder> searchPoiActivityBuilderProvider,
      Provider<SearchPoiRevampActivity.Builder> searchPoiRevampActivityBuilderProvider,
      Provider<String> clientNameProvider) {
    return new HomeView_MembersInjector(viewModelProvider, homeScreenEventTrackerProvider, searchPoiActivityBuilderProvider, searchPoiRevampActivityBuilderProvider, clientNameProvider);
  }

  /**
   * A fresh Lazy is created on every call, so caching is per injected HomeView: two views injected
   * from the same providers each trigger their own construction unless the provider itself returns
   * a shared instance.
   */
  @Override
  public void injectMembers(HomeView instance) {
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    injectHomeScreenEventTracker(instance, DoubleCheck.lazy(homeScreenEventTrackerProvider));
    injectSearchPoiActivityBuilder(instance, DoubleCheck.lazy(searchPoiActivityBuilderProvider));
    // Both search activity builder kinds are injected as separate handles, so building one never
    // builds the other.
    injectSearchPoiRevampActivityBuilder(instance, DoubleCheck.lazy(searchPoiRevampActivityBuilderProvider));
    injectClientName(instance, DoubleCheck.lazy(clientNameProvider));
  }

  public static void injectViewModelProvider(HomeView instance,
      Lazy<HomeViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectHomeScreenEventTracker(HomeView instance,
      Lazy<HomeRevampScreenEventTracker> homeScreenEventTracker) {
    instance.homeScreenEventTracker = homeScreenEventTracker;
  }

  public static void injectSearchPoiActivityBuilder(HomeView instance,
      Lazy<SearchPoiActivity.Builder> searchPoiActivityBuilder) {
    instance.searchPoiActivityBuilder = searchPoiActivityBuilder;
  }

  public static void injectSearchPoiRevampActivityBuilder(HomeView instance,
      Lazy<SearchPoiRevampActivity.Builder> searchPoiRevampActivityBuilder) {
    instance.searchPoiRevampActivityBuilder = searchPoiRevampActivityBuilder;
  }

  /**
   * The qualifier records which String binding this field takes, the one named ClientTypeName,
   * since the bare String type does not identify it.
   */
  @Named("ClientTypeName")
  public static void injectClientName(HomeView instance, Lazy<String> clientName) {
    instance.clientName = clientName;
  }
}
