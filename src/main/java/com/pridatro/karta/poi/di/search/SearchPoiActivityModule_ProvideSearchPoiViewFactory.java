/*
 * Factory for the search list view. It resolves the parent activity component from its provider
 * and passes it to the module. Each get() calls the module again with no caching of its own.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiActivityModule_ProvideSearchPoiViewFactory implements Factory<SearchPoiView> {
  private final SearchPoiActivityModule module;

  private final Provider<SearchPoiActivityComponent> parentProvider;

  public SearchPoiActivityModule_ProvideSearchPoiViewFactory(SearchPoiActivityModule module,
      Provider<SearchPoiActivityComponent> parentProvider) {
    this.module = module;
    this.parentProvider = parentProvider;
  }

  @Override
  public SearchPoiView get() {
    // The parent component is fetched lazily at get() time, not at construction. This allows it to
    // be a provider of a component that is still being initialized.
    return provideSearchPoiView(module, parentProvider.get());
  }

  public static SearchPoiActivityModule_ProvideSearchPoiViewFactory create(SearchPoiActivityModule module,
      Provider<SearchPoiActivityComponent> parentProvider) {
    return new SearchPoiActivityModule_ProvideSearchPoiViewFactory(module, parentProvider);
  }

  /**
   * Throws NullPointerException if the module returns null for the view.
   */
  public static SearchPoiView provideSearchPoiView(SearchPoiActivityModule module,
      SearchPoiActivityComponent component) {
    return Preconditions.checkNotNull(module.provideSearchPoiView(component), "Cannot return null from a non-@Nullable @Provides method");
  }
}
