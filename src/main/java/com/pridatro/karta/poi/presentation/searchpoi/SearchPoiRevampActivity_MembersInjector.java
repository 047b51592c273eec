/*
 * Gives a SearchPoiRevampActivity both a map view and a list view, each as a memoizing Lazy built
 * from its provider, so neither view exists until the activity first asks for it. The static
 * setters write the activity's fields directly and accept any Lazy, so a caller can set a field
 * without going through a provider.
 */
package com.pridatro.karta.poi.presentation.searchpoi;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SearchPoiRevampActivity_MembersInjector
    implements MembersInjector<SearchPoiRevampActivity> {
  private final Provider<SearchPoiMapView> searchPoiMapViewProvider;

  private final Provider<SearchPoiView> searchPoiListViewProvider;

  public SearchPoiRevampActivity_MembersInjector(
      Provider<SearchPoiMapView> searchPoiMapViewProvider,
      Provider<SearchPoiView> searchPoiListViewProvider) {
    this.searchPoiMapViewProvider = searchPoiMapViewProvider;
    this.searchPoiListViewProvider = searchPoiListViewProvider;
  }

  public static MembersInjector<SearchPoiRevampActivity> create(
      Provider<SearchPoiMapView> searchPoiMapViewProvider,
      Provider<SearchPoiView> searchPoiListViewProvider) {
    return new SearchPoiRevampActivity_MembersInjector(
        searchPoiMapViewProvider, searchPoiListViewProvider);
  }

  @Override
  public void injectMembers(SearchPoiRevampActivity instance) {
    // The map view is set before the list view, and neither provider is called here.
    injectSearchPoiMapView(instance, DoubleCheck.lazy(searchPoiMapViewProvider));
    injectSearchPoiListView(instance, DoubleCheck.lazy(searchPoiListViewProvider));
  }

  public static void injectSearchPoiMapView(
      SearchPoiRevampActivity instance, Lazy<SearchPoiMapView> searchPoiMapView) {
    instance.searchPoiMapView = searchPoiMapView;
  }

  public static void injectSearchPoiListView(
      SearchPoiRevampActivity instance, Lazy<SearchPoiView> searchPoiListView) {
    instance.searchPoiListView = searchPoiListView;
  }
}
