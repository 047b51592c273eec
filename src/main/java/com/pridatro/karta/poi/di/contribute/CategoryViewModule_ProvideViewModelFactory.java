/*
 * Produces a CategoryViewModel by handing a CategoriesUseCase to
 * CategoryViewModule.provideViewModel. get resolves the use-case provider. The static
 * provideViewModel then calls the module and rejects a null view model.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.presentation.addplace.category.CategoryViewModel;
import com.pridatro.karta.poi.usecase.CategoriesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryViewModule_ProvideViewModelFactory implements Factory<CategoryViewModel> {
  private final CategoryViewModule module;

  private final Provider<CategoriesUseCase> categoriesUseCaseProvider;

  public CategoryViewModule_ProvideViewModelFactory(CategoryViewModule module,
      Provider<CategoriesUseCase> categoriesUseCaseProvider) {
    this.module = module;
    this.categoriesUseCaseProvider = categoriesUseCaseProvider;
  }

  @Override
  public CategoryViewModel get() {
    // The use case is requested on each get call, so two view models obtained from this factory
    // can receive different use cases unless the provider is scoped.
    return provideViewModel(module, categoriesUseCaseProvider.get());
  }

  public static CategoryViewModule_ProvideViewModelFactory create(CategoryViewModule module,
      Provider<CategoriesUseCase> categoriesUseCaseProvider) {
    return new CategoryViewModule_ProvideViewModelFactory(module, categoriesUseCaseProvider);
  }

  /**
   * Takes an already built CategoriesUseCase, so it can be called directly without a provider.
   */
  public static CategoryViewModel provideViewModel(CategoryViewModule instance,
      CategoriesUseCase categoriesUseCase) {
    return Preconditions.checkNotNull(instance.provideViewModel(categoriesUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
