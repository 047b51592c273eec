/*
 * Supplies the SearchPoiView that SearchPoiRevampActivityModule builds from the parent
 * SearchPoiRevampActivityComponent. get() resolves the parent provider and passes it to the static
 * provideSearchPoiView.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiRevampActivityModule_ProvideSearchPoiViewFactory implements Factory<SearchPoiView> {
  private final SearchPoiRevampActivityModule module;

  private final Provider<SearchPoiRevampActivityComponent> parentProvider;

  public SearchPoiRevampActivityModule_ProvideSearchPoiViewFactory(
      SearchPoiRevampActivityModule module,
      Provider<SearchPoiRevampActivityComponent> parentProvider) {
    // Only stores the module and provider; nothing is resolved until get().
    this.module = module;
    this.parentProvider = parentProvider;
  }

  @Override
  public SearchPoiView get() {
    // The parent is resolved on every call, and no view is kept here between calls.
    return provideSearchPoiView(module, parentProvider.get());
  }

  public static SearchPoiRevampActivityModule_ProvideSearchPoiViewFactory create(
      SearchPoiRevampActivityModule module,
      Provider<SearchPoiRevampActivityComponent> parentProvider) {
    return new SearchPoiRevampActivityModule_ProvideSearchPoiViewFactory(module, parentProvider);
  }

  public static SearchPoiView provideSearchPoiView(SearchPoiRevampActivityModule module,
      SearchPoiRevampActivityComponent parent) {
    // A null view from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSearchPoiView(parent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
