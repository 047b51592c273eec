/*
 * Produces a CategoryView by handing the VerifyPlaceDetailsViewComponent from parentProvider to
 * the module's provideCategoryView. The constructor and create() only store the module and
 * provider. The component is resolved lazily, once per get() call, and the static
 * provideCategoryView enforces a non-null result.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.presentation.addplace.category.CategoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPlaceDetailsViewModule_ProvideCategoryViewFactory implements Factory<CategoryView> {
  private final VerifyPlaceDetailsViewModule module;

  private final Provider<VerifyPlaceDetailsViewComponent> parentProvider;

  public VerifyPlaceDetailsViewModule_ProvideCategoryViewFactory(
      VerifyPlaceDetailsViewModule module,
      Provider<VerifyPlaceDetailsViewComponent> parentProvider) {
    this.module = module;
    this.parentProvider = parentProvider;
  }

  @Override
  public CategoryView get() {
    // The parent component is pulled at call time rather than in the constructor, so this factory
    // can exist before the component is available.
    return provideCategoryView(module, parentProvider.get());
  }

  public static VerifyPlaceDetailsViewModule_ProvideCategoryViewFactory create(
      VerifyPlaceDetailsViewModule module,
      Provider<VerifyPlaceDetailsViewComponent> parentProvider) {
    return new VerifyPlaceDetailsViewModule_ProvideCategoryViewFactory(module, parentProvider);
  }

  public static CategoryView provideCategoryView(VerifyPlaceDetailsViewModule instance,
      VerifyPlaceDetailsViewComponent parent) {
    // Null from the module surfaces as a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideCategoryView(parent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
