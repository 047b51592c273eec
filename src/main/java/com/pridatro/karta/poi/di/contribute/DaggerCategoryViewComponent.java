/*
 * Wires the category screen: a CategoriesUseCase is built from the crowdsourcing repo, logger and
 * Gson of a CategoryViewDependency. A CategoryViewModel is then built from that use case and
 * handed lazily to each CategoryView passed to inject. The use case and view model are each
 * created once per component through DoubleCheck, while the repo, logger and Gson providers ask
 * the dependency on every get. The accessor methods forward to the same dependency, and Builder
 * requires both a CategoryViewModule and a CategoryViewDependency before a component exists.
 */
package com.pridatro.karta.poi.di.contribute;

import com.google.gson.Gson;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.presentation.addplace.category.CategoryView;
import com.pridatro.karta.poi.presentation.addplace.category.CategoryViewModel;
import com.pridatro.karta.poi.presentation.addplace.category.CategoryView_MembersInjector;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.CategoriesUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCategoryViewComponent implements CategoryViewComponent {
  private Provider<Logger> loggerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<CategoriesUseCase> provideCategoriesUseCaseProvider;

  private Provider<CategoryViewModel> provideViewModelProvider;

  private Provider<CrowdsourcingRepo> crowdsourcingRepoProvider;

  /**
   * Used by the accessor methods; the providers below hold their own reference to the same
   * dependency.
   */
  private final CategoryViewDependency categoryViewDependency;

  private DaggerCategoryViewComponent(CategoryViewModule categoryViewModuleParam,
      CategoryViewDependency categoryViewDependencyParam) {
    this.categoryViewDependency = categoryViewDependencyParam;
    initialize(categoryViewModuleParam, categoryViewDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CategoryViewModule categoryViewModuleParam,
      final CategoryViewDependency categoryViewDependencyParam) {
    // The three dependency-backed providers must be assigned before the use-case factory receives
    // them, and the use-case provider before the view-model factory. Otherwise those factories
    // would capture null.
    this.crowdsourcingRepoProvider = new CrowdsourcingRepoProvider(categoryViewDependencyParam);
    this.loggerProvider = new LoggerProvider(categoryViewDependencyParam);
    this.gsonProvider = new GsonProvider(categoryViewDependencyParam);
    // Wrapped in DoubleCheck, so every get returns the use case built on first demand.
    this.provideCategoriesUseCaseProvider = DoubleCheck.provider(CategoryViewModule_ProvideCategoriesUseCaseFactory.create(categoryViewModuleParam, crowdsourcingRepoProvider, loggerProvider, gsonProvider));
    this.provideViewModelProvider = DoubleCheck.provider(CategoryViewModule_ProvideViewModelFactory.create(categoryViewModuleParam, provideCategoriesUseCaseProvider));
  }

  @Override
  public GeoCollectionRepo geoCollectionRepo() {
    // Forwarded to the dependency on each call with no caching; a null answer becomes a
    // NullPointerException. The three accessors below behave the same way.
    return Preconditions.checkNotNull(categoryViewDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CrowdsourcingRepo crowdsourcingRepo() {
    return Preconditions.checkNotNull(categoryViewDependency.crowdsourcingRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson gson() {
    return Preconditions.checkNotNull(categoryViewDependency.gson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger logger() {
    return Preconditions.checkNotNull(categoryViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(CategoryView categoryView) {
    injectCategoryView(categoryView);
  }

  private CategoryView injectCategoryView(CategoryView instance) {
    // The view receives a Lazy over the memoized view-model provider, so the CategoryViewModel is
    // not built until first requested. Any CategoryView injected by this component shares that
    // same instance.
    CategoryView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideViewModelProvider));
    return instance;
  }

  public static final class Builder {
    private CategoryViewModule categoryViewModule;

    private CategoryViewDependency categoryViewDependency;

    private Builder() {
    }

    /**
     * Setters reject null immediately; build then throws IllegalStateException if either one was
     * never called.
     */
    public Builder categoryViewModule(CategoryViewModule categoryViewModule) {
      this.categoryViewModule = Preconditions.checkNotNull(categoryViewModule);
      return this;
    }

    public Builder categoryViewDependency(CategoryViewDependency categoryViewDependency) {
      this.categoryViewDependency = Preconditions.checkNotNull(categoryViewDependency);
      return this;
    }

    public CategoryViewComponent build() {
      Preconditions.checkBuilderRequirement(categoryViewModule, CategoryViewModule.class);
      Preconditions.checkBuilderRequirement(categoryViewDependency, CategoryViewDependency.class);
      return new DaggerCategoryViewComponent(categoryViewModule, categoryViewDependency);
    }
  }

  /**
   * Uncached adapter from the dependency's gson method to a Provider; LoggerProvider and
   * CrowdsourcingRepoProvider do the same for logger and crowdsourcingRepo.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final CategoryViewDependency categoryViewDependency;

    GsonProvider(CategoryViewDependency categoryViewDependency) {
      this.categoryViewDependency = categoryViewDependency;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(categoryViewDependency.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final CategoryViewDependency categoryViewDependency;

    LoggerProvider(CategoryViewDependency categoryViewDependency) {
      this.categoryViewDependency = categoryViewDependency;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(categoryViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CrowdsourcingRepoProvider implements Provider<CrowdsourcingRepo> {
    private final CategoryViewDependency categoryViewDependency;

    CrowdsourcingRepoProvider(CategoryViewDependency categoryViewDependency) {
      this.categoryViewDependency = categoryViewDependency;
    }

    @Override
    public CrowdsourcingRepo get() {
      return Preconditions.checkNotNull(categoryViewDependency.crowdsourcingRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
