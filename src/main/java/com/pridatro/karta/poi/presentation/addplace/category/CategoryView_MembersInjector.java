/*
 * Sets a CategoryView's viewModelProvider field, which holds a Lazy rather than a Provider. The
 * constructor and create only store the provider; each injectMembers call builds a fresh Lazy
 * wrapper around it.
 */
package com.pridatro.karta.poi.presentation.addplace.category;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CategoryView_MembersInjector implements MembersInjector<CategoryView> {
  private final Provider<CategoryViewModel> viewModelProvider;

  public CategoryView_MembersInjector(Provider<CategoryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CategoryView> create(
      Provider<CategoryViewModel> viewModelProvider) {
    return new CategoryView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CategoryView instance) {
    // No CategoryViewModel exists after injection; the provider runs on the view's first get(),
    // and that single result is reused by later calls.
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
  }

  public static void injectViewModelProvider(CategoryView instance,
      Lazy<CategoryViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
