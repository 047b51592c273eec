/*
 * Wires the verify-place home screen from a module and a dependency supplied through the builder.
 * initialize turns each needed dependency value into a small provider that re-queries the
 * dependency on every get. It then builds a cached use case from the repository, logger and
 * experiment flags, and a cached view model from the location manager, that use case and the
 * logger. inject gives a VerifyPlaceHomeView a Lazy handle to the view model and an already built
 * help content builder.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeView;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeViewModel;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeView_MembersInjector;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.usecase.verifyplace.VerifyPlaceHomeUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVerifyPlaceViewComponent implements VerifyPlaceViewComponent {
  private Provider<HelpContentActivity.Builder> provideHelpContentBuilderProvider;

  private Provider<VerifyPlaceHomeViewModel> provideViewModelProvider;

  private Provider<LocationKitManager> locationKitManagerProvider;

  private Provider<CrowdsourcingRepo> crowdSourcingRepoProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ExperimentalVariables> experimentalVariablesProvider;

  private Provider<VerifyPlaceHomeUseCase> provideVerifyPlaceHomeUseCaseProvider;

  // The dependency is not stored on the component; only the wrapper providers made in initialize
  // hold a reference to it.
  private DaggerVerifyPlaceViewComponent(VerifyPlaceViewModule verifyPlaceViewModuleParam,
      VerifyPlaceViewDependency verifyPlaceViewDependencyParam) {

    initialize(verifyPlaceViewModuleParam, verifyPlaceViewDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The four wrapper providers must be assigned before the use case factory, and the use case
  // before the view model factory. Each factory captures the provider fields as they are at the
  // moment it is created.
  @SuppressWarnings("unchecked")
  private void initialize(final VerifyPlaceViewModule verifyPlaceViewModuleParam,
      final VerifyPlaceViewDependency verifyPlaceViewDependencyParam) {
    this.locationKitManagerProvider = new LocationKitManagerProvider(verifyPlaceViewDependencyParam);
    this.crowdSourcingRepoProvider = new CrowdSourcingRepoProvider(verifyPlaceViewDependencyParam);
    this.loggerProvider = new LoggerProvider(verifyPlaceViewDependencyParam);
    this.experimentalVariablesProvider = new ExperimentalVariablesProvider(verifyPlaceViewDependencyParam);
    // Wrapped in DoubleCheck, so the repository, logger and flags are read only when the use case
    // is first built, and that single use case is reused afterwards.
    this.provideVerifyPlaceHomeUseCaseProvider = DoubleCheck.provider(VerifyPlaceViewModule_ProvideVerifyPlaceHomeUseCaseFactory.create(verifyPlaceViewModuleParam, crowdSourcingRepoProvider, loggerProvider, experimentalVariablesProvider));
    // The logger reaches both the use case and the view model through the same uncached provider,
    // so each one queries the dependency separately.
    this.provideViewModelProvider = DoubleCheck.provider(VerifyPlaceViewModule_ProvideViewModelFactory.create(verifyPlaceViewModuleParam, locationKitManagerProvider, provideVerifyPlaceHomeUseCaseProvider, loggerProvider));
    this.provideHelpContentBuilderProvider = DoubleCheck.provider(VerifyPlaceViewModule_ProvideHelpContentBuilderFactory.create(verifyPlaceViewModuleParam));
  }

  @Override
  public void inject(VerifyPlaceHomeView verifyPlaceHomeView) {
    injectVerifyPlaceHomeView(verifyPlaceHomeView);
  }

  // The view model is not built until the view first calls get on the Lazy. Because the provider
  // is already a DoubleCheck, that Lazy returns the component's single view model.
  private VerifyPlaceHomeView injectVerifyPlaceHomeView(VerifyPlaceHomeView instance) {
    VerifyPlaceHomeView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideViewModelProvider));
    // Resolved immediately, so the first inject creates the help content builder, and later
    // injections reuse the cached one.
    VerifyPlaceHomeView_MembersInjector.injectHelpContentActivityBuilder(instance, provideHelpContentBuilderProvider.get());
    return instance;
  }

  // Both parts are required. The setters throw NullPointerException on null, and build throws
  // IllegalStateException if either part was never set.
  public static final class Builder {
    private VerifyPlaceViewModule verifyPlaceViewModule;

    private VerifyPlaceViewDependency verifyPlaceViewDependency;

    private Builder() {
    }

    public Builder verifyPlaceViewModule(VerifyPlaceViewModule verifyPlaceViewModule) {
      this.verifyPlaceViewModule = Preconditions.checkNotNull(verifyPlaceViewModule);
      return this;
    }

    public Builder verifyPlaceViewDependency(VerifyPlaceViewDependency verifyPlaceViewDependency) {
      this.verifyPlaceViewDependency = Preconditions.checkNotNull(verifyPlaceViewDependency);
      return this;
    }

    public VerifyPlaceViewComponent build() {
      Preconditions.checkBuilderRequirement(verifyPlaceViewModule, VerifyPlaceViewModule.class);
      Preconditions.checkBuilderRequirement(verifyPlaceViewDependency, VerifyPlaceViewDependency.class);
      return new DaggerVerifyPlaceViewComponent(verifyPlaceViewModule, verifyPlaceViewDependency);
    }
  }

  // This and the following wrapper providers each forward get to one dependency method without
  // caching. Each throws NullPointerException with the shown message if that method returns null.
  private static class LocationKitManagerProvider implements Provider<LocationKitManager> {
    private final VerifyPlaceViewDependency verifyPlaceViewDependency;

    LocationKitManagerProvider(VerifyPlaceViewDependency verifyPlaceViewDependency) {
      this.verifyPlaceViewDependency = verifyPlaceViewDependency;
    }

    @Override
    public LocationKitManager get() {
      return Preconditions.checkNotNull(verifyPlaceViewDependency.locationKitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CrowdSourcingRepoProvider implements Provider<CrowdsourcingRepo> {
    private final VerifyPlaceViewDependency verifyPlaceViewDependency;

    CrowdSourcingRepoProvider(VerifyPlaceViewDependency verifyPlaceViewDependency) {
      this.verifyPlaceViewDependency = verifyPlaceViewDependency;
    }

    @Override
    public CrowdsourcingRepo get() {
      return Preconditions.checkNotNull(verifyPlaceViewDependency.crowdSourcingRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final VerifyPlaceViewDependency verifyPlaceViewDependency;

    LoggerProvider(VerifyPlaceViewDependency verifyPlaceViewDependency) {
      this.verifyPlaceViewDependency = verifyPlaceViewDependency;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(verifyPlaceViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExperimentalVariablesProvider implements Provider<ExperimentalVariables> {
    private final VerifyPlaceViewDependency verifyPlaceViewDependency;

    ExperimentalVariablesProvider(VerifyPlaceViewDependency verifyPlaceViewDependency) {
      this.verifyPlaceViewDependency = verifyPlaceViewDependency;
    }

    @Override
    public ExperimentalVariables get() {
      return Preconditions.checkNotNull(verifyPlaceViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
