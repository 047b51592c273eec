/*
 * Provides a CategoryView by fetching the parent AddPlaceViewComponent from its provider and
 * passing it to the module's provideCategoryView on each get(). The parent is reached through a
 * Provider, so the factory can be constructed before that component is requested.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.presentation.addplace.category.CategoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPlaceViewModule_ProvideCategoryViewFactory implements Factory<CategoryView> {
  private final AddPlaceViewModule module;

  private final Provider<AddPlaceViewComponent> parentProvider;

  public AddPlaceViewModule_ProvideCategoryViewFactory(AddPlaceViewModule module,
      Provider<AddPlaceViewComponent> parentProvider) {
    this.module = module;
    this.parentProvider = parentProvider;
  }

  @Override
  public CategoryView get() {
    // The parent component is looked up on each call rather than stored at construction.
    return provideCategoryView(module, parentProvider.get());
  }

  public static AddPlaceViewModule_ProvideCategoryViewFactory create(AddPlaceViewModule module,
      Provider<AddPlaceViewComponent> parentProvider) {
    return new AddPlaceViewModule_ProvideCategoryViewFactory(module, parentProvider);
  }

  // Rejects a null CategoryView with NullPointerException. A null parent is handed to the module
  // unchecked.
  public static CategoryView provideCategoryView(AddPlaceViewModule instance,
      AddPlaceViewComponent parent) {
    return Preconditions.checkNotNull(instance.provideCategoryView(parent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
