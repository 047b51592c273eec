/*
 * Fills the view field of a SearchPoiActivity. injectMembers wraps the stored SearchPoiView
 * provider in a memoizing DoubleCheck Lazy and hands it to the static setter, so no SearchPoiView
 * is created until the activity first calls get() on that field.
 */
package com.pridatro.karta.poi.presentation.searchpoi;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SearchPoiActivity_MembersInjector implements MembersInjector<SearchPoiActivity> {
  private final Provider<SearchPoiView> searchPoiViewProvider;

  public SearchPoiActivity_MembersInjector(Provider<SearchPoiView> searchPoiViewProvider) {
    this.searchPoiViewProvider = searchPoiViewProvider;
  }

  public static MembersInjector<SearchPoiActivity> create(
      Provider<SearchPoiView> searchPoiViewProvider) {
    return new SearchPoiActivity_MembersInjector(searchPoiViewProvider);
  }

  @Override
  public void injectMembers(SearchPoiActivity instance) {
    injectSearchPoiView(instance, DoubleCheck.lazy(searchPoiViewProvider));
  }

  public static void injectSearchPoiView(
      SearchPoiActivity instance, Lazy<SearchPoiView> searchPoiView) {
    instance.searchPoiView = searchPoiView;
  }
}
