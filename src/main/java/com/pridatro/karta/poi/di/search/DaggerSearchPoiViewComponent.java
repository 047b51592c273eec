/*
 * Wires the dependencies of the POI search list view. A Builder takes a module and a
 * SearchPoiViewDependency. initialize() chains the crowdsourcing repo and logger into a search use
 * case and then a view model, and inject() fills four members of a SearchPoiView. Values taken
 * from the dependency are fetched and null-checked on each access. The help-content builder, use
 * case and view model are DoubleCheck-scoped to one instance per component.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.PoiSearchEventTracker;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiView;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiViewModel;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiView_MembersInjector;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.usecase.SearchPoiUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchPoiViewComponent implements SearchPoiViewComponent {
  /**
   * Scoped, and resolved eagerly during injection, unlike the tracker and view model.
   */
  private Provider<HelpContentActivity.Builder> provideHelpContentBuilderProvider;

  private Provider<PoiSearchEventTracker> poiSearchEventTrackerProvider;

  private Provider<CrowdsourcingRepo> crowdsourcingRepoProvider;

  private Provider<Logger> providerLoggerProvider;

  /**
   * Created once from the repo and logger providers. The view-model factory captures it, so it
   * must be assigned first.
   */
  private Provider<SearchPoiUseCase> provideSearchPoiUseCaseProvider;

  /**
   * Scoped view model built from the use case and the logger. The view reaches it only through a
   * Lazy handle.
   */
  private Provider<SearchPoiViewModel> provideViewModelProvider;

  /**
   * Read directly during injection for the experimental variables, which have no provider field.
   */
  private final SearchPoiViewDependency searchPoiViewDependency;

  private DaggerSearchPoiViewComponent(SearchPoiViewModule searchPoiViewModuleParam,
      SearchPoiViewDependency searchPoiViewDependencyParam) {
    this.searchPoiViewDependency = searchPoiViewDependencyParam;
    initialize(searchPoiViewModuleParam, searchPoiViewDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependency chain: the repo and logger providers come first, then the use
   * case, then the view model. A factory created before its inputs would capture null fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SearchPoiViewModule searchPoiViewModuleParam,
      final SearchPoiViewDependency searchPoiViewDependencyParam) {
    this.provideHelpContentBuilderProvider = DoubleCheck.provider(SearchPoiViewModule_ProvideHelpContentBuilderFactory.create(searchPoiViewModuleParam));
    this.poiSearchEventTrackerProvider = new PoiSearchEventTrackerProvider(searchPoiViewDependencyParam);
    this.crowdsourcingRepoProvider = new CrowdsourcingRepoProvider(searchPoiViewDependencyParam);
    this.providerLoggerProvider = new LoggerProvider(searchPoiViewDependencyParam);
    this.provideSearchPoiUseCaseProvider = DoubleCheck.provider(SearchPoiViewModule_ProvideSearchPoiUseCaseFactory.create(searchPoiViewModuleParam, crowdsourcingRepoProvider, providerLoggerProvider));
    this.provideViewModelProvider = DoubleCheck.provider(SearchPoiViewModule_ProvideViewModelFactory.create(searchPoiViewModuleParam, provideSearchPoiUseCaseProvider, providerLoggerProvider));
  }

  @Override
  public void inject(SearchPoiView view) {
    injectSearchPoiView(view);
  }

  /**
   * Injection mixes eager and lazy values. The help builder and experimental variables are
   * obtained immediately, so inject throws NullPointerException if experimentalVariables() returns
   * null. The tracker and view model are resolved only when the view first calls get() on its Lazy
   * handle.
   */
  private SearchPoiView injectSearchPoiView(SearchPoiView instance) {
    SearchPoiView_MembersInjector.injectHelpContentActivityBuilder(instance, provideHelpContentBuilderProvider.get());
    SearchPoiView_MembersInjector.injectPoiSearchEventTracker(instance, DoubleCheck.lazy(poiSearchEventTrackerProvider));
    SearchPoiView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideViewModelProvider));
    SearchPoiView_MembersInjector.injectExperimentalVariables(instance, Preconditions.checkNotNull(searchPoiViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both inputs are required. The setters reject null, and build() throws IllegalStateException if
   * either was never set.
   */
  public static final class Builder {
    private SearchPoiViewModule searchPoiViewModule;

    private SearchPoiViewDependency searchPoiViewDependency;

    private Builder() {
    }

    public Builder searchPoiViewModule(SearchPoiViewModule searchPoiViewModule) {
      this.searchPoiViewModule = Preconditions.checkNotNull(searchPoiViewModule);
      return this;
    }

    public Builder searchPoiViewDependency(SearchPoiViewDependency searchPoiViewDependency) {
      this.searchPoiViewDependency = Preconditions.checkNotNull(searchPoiViewDependency);
      return this;
    }

    public SearchPoiViewComponent build() {
      Preconditions.checkBuilderRequirement(searchPoiViewModule, SearchPoiViewModule.class);
      Preconditions.checkBuilderRequirement(searchPoiViewDependency, SearchPoiViewDependency.class);
      return new DaggerSearchPoiViewComponent(searchPoiViewModule, searchPoiViewDependency);
    }
  }

  /**
   * Each nested provider forwards to one method of SearchPoiViewDependency on every get() and
   * throws NullPointerException on a null result.
   */
  private static class CrowdsourcingRepoProvider implements Provider<CrowdsourcingRepo> {
    private final SearchPoiViewDependency searchPoiViewDependency;

    CrowdsourcingRepoProvider(SearchPoiViewDependency searchPoiViewDependency) {
      this.searchPoiViewDependency = searchPoiViewDependency;
    }

    @Override
    public CrowdsourcingRepo get() {
      return Preconditions.checkNotNull(searchPoiViewDependency.crowdsourcingRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final SearchPoiViewDependency searchPoiViewDependency;

    LoggerProvider(SearchPoiViewDependency searchPoiViewDependency) {
      this.searchPoiViewDependency = searchPoiViewDependency;
    }

    @Override
    public Logger get() {
      // Forwards to providerLogger(), which matches the accessor name on the dependency interface.
      return Preconditions.checkNotNull(searchPoiViewDependency.providerLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PoiSearchEventTrackerProvider implements Provider<PoiSearchEventTracker> {
    private final SearchPoiViewDependency searchPoiViewDependency;

    PoiSearchEventTrackerProvider(SearchPoiViewDependency searchPoiViewDependency) {
      this.searchPoiViewDependency = searchPoiViewDependency;
    }

    @Override
    public PoiSearchEventTracker get() {
      return Preconditions.checkNotNull(searchPoiViewDependency.poiSearchEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
