/*
 * Assembles the objects for the report-problem details screen and injects them into a
 * ReportProblemDetailsView. The Builder takes a module, which creates screen-local objects, and a
 * dependency, which supplies shared ones. The private constructor then runs initialize, which
 * chains providers so that each one receives the providers it needs. Module-backed providers are
 * wrapped in DoubleCheck, so each object is made at most once per component, while
 * dependency-backed providers call back into the dependency on every get(). inject then hands the
 * view mostly Lazy handles, so most of its collaborators are built only when the view first asks
 * for them.
 */
package com.pridatro.karta.poi.di.reportproblem;

import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;
import com.pridatro.karta.poi.presentation.addplace.address.AddressView;
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView;
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;
import com.pridatro.karta.poi.presentation.map.MapActivity;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsView;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsViewModel;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsViewModelFactory;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsView_MembersInjector;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.SubmitReportPoiUseCase;
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase;
import com.pridatro.karta.poi.usecase.verifyplace.SubmitVerifyTaskUseCase;
import com.pridatro.karta.poi.usecase.wifi.WifiScanUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the component interface for one screen. Every accessor re-exposes an object from the
 * dependency behind a null check, and inject is the only method that does real wiring.
 */
@SuppressWarnings("unchecked")
public final class DaggerReportProblemDetailsViewComponent implements ReportProblemDetailsViewComponent {
  /**
   * Scoped provider of the view model built from the scoped factory below, so one component yields
   * one view model however often the view reads its Lazy.
   */
  private Provider<ReportProblemDetailsViewModel> provideReportProblemDetailsViewModelProvider;

  /**
   * Unscoped: each get() asks the dependency for Gson again instead of holding a copy.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Scoped, so the report use case and the verify-task use case are handed the same scheduler
   * instance.
   */
  private Provider<PoiUploadScheduler> providePoiUploadSchedulerProvider;

  private Provider<SubmitReportPoiUseCase> provideSubmitReportPoiUseCaseProvider;

  private Provider<SubmitVerifyTaskUseCase> provideSubmitVerifyTaskUseCaseProvider;

  private Provider<LocationKitManager> locationProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ExperimentalVariables> experimentalVariablesProvider;

  private Provider<WifiScanUseCase> provideWifiScanUseCaseProvider;

  private Provider<Permission> providePermissionProvider;

  private Provider<ReportProblemDetailsViewModelFactory> provideReportProblemDetailsViewModelFactoryProvider;

  private Provider<MapActivity.Builder> provideMapBuilderProvider;

  private Provider<AddressView> provideAddressViewProvider;

  private Provider<AccessTokenProvider> provideAccessTokenProvider;

  private Provider<Analytic> provideAnalyticsProvider;

  /**
   * The client name string comes from the dependency and feeds only the geo map provider
   * dependencies.
   */
  private Provider<String> provideClientNameProvider;

  private Provider<GeoMapProviderDependencies> provideGeoMapProviderDependenciesProvider;

  private Provider<FrameLayout> provideMapViewProvider;

  private Provider<GeoMapProviderContainer> provideMapProviderContainerProvider;

  /**
   * Single shared map provider component. Both the GeoMap and MapLifecycle providers read from it,
   * so the map and its lifecycle object come from the same component instance.
   */
  private Provider<GeoMapProviderComponent> provideMapProviderComponentProvider;

  private Provider<GeoMap> provideGeoMapProvider;

  private Provider<MapLifecycle> provideMapLifecycleProvider;

  private Provider<CustomPopupDialog.Builder> provideDiscardChangeDialogBuilderProvider;

  private Provider<SubmitDialogTimerUseCase> provideSubmitProvider;

  /**
   * Wraps this component itself so a factory can receive it like any other input; only the image
   * gallery view factory uses it.
   */
  private Provider<ReportProblemDetailsViewComponent> reportProblemDetailsViewComponentProvider;

  private Provider<ImageGalleryView> provideImageGalleryViewProvider;

  private Provider<HelpContentActivity.Builder> provideHelpContentBuilderProvider;

  private Provider<ReportProblemEventTracker> reportProblemEventTrackerProvider;

  /**
   * Kept so the accessor methods and inject can read shared objects directly, outside the provider
   * graph.
   */
  private final ReportProblemDetailsViewDependency reportProblemDetailsViewDependency;

  /**
   * Stores the dependency before initialize runs. initialize reads only its parameters, but the
   * accessors and inject need the field afterwards.
   */
  private DaggerReportProblemDetailsViewComponent(ReportProblemDetailsViewModule reportProblemDetailsViewModuleParam, ReportProblemDetailsViewDependency reportProblemDetailsViewDependencyParam) {
      this.reportProblemDetailsViewDependency = reportProblemDetailsViewDependencyParam;
      initialize(reportProblemDetailsViewModuleParam, reportProblemDetailsViewDependencyParam);
  }

  /**
   * Entry point for callers; both the module and the dependency must be set on the builder before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any factory that takes it as an argument,
   * because the factories receive the field values at this moment. Moving the gsonProvider
   * assignment below the submit use case lines, for example, would pass null in its place.
   * Module-backed factories are wrapped in DoubleCheck.provider so each runs at most once per
   * component, while dependency-backed providers stay unwrapped and call the dependency on every
   * get().
   */
  private void initialize(ReportProblemDetailsViewModule reportProblemDetailsViewModuleParam, ReportProblemDetailsViewDependency reportProblemDetailsViewDependencyParam) {
    // The submit dialog timer use case is created from the module alone; only the view model
    // factory consumes it.
    this.provideSubmitProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideSubmitFactory.create(reportProblemDetailsViewModuleParam));
    this.gsonProvider = new GsonProvider(reportProblemDetailsViewDependencyParam);
    this.providePoiUploadSchedulerProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvidePoiUploadSchedulerFactory.create(reportProblemDetailsViewModuleParam));
    // Needs Gson and the scheduler, so both are assigned on the lines just above.
    this.provideSubmitReportPoiUseCaseProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideSubmitReportPoiUseCaseFactory.create(reportProblemDetailsViewModuleParam, gsonProvider, providePoiUploadSchedulerProvider));
    this.provideSubmitVerifyTaskUseCaseProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideSubmitVerifyTaskUseCaseFactory.create(reportProblemDetailsViewModuleParam, gsonProvider, providePoiUploadSchedulerProvider));
    this.locationProvider = new LocationProvider(reportProblemDetailsViewDependencyParam);
    this.loggerProvider = new LoggerProvider(reportProblemDetailsViewDependencyParam);
    this.experimentalVariablesProvider = new ExperimentalVariablesProvider(reportProblemDetailsViewDependencyParam);
    // The location, logger and experiment providers from the three preceding lines feed the
    // WifiScanUseCase factory.
    this.provideWifiScanUseCaseProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideWifiScanUseCaseFactory.create(reportProblemDetailsViewModuleParam, locationProvider, loggerProvider, experimentalVariablesProvider));
    this.providePermissionProvider = new PermissionProvider(reportProblemDetailsViewDependencyParam);
    // Collects the six inputs the view model factory takes: the timer, both submit use cases, the
    // Wi-Fi scan use case, permission and experiment variables. Because this factory is scoped,
    // the view model built from it holds these component-wide instances.
    this.provideReportProblemDetailsViewModelFactoryProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideReportProblemDetailsViewModelFactoryFactory.create(reportProblemDetailsViewModuleParam, provideSubmitProvider, provideSubmitReportPoiUseCaseProvider, provideSubmitVerifyTaskUseCaseProvider, provideWifiScanUseCaseProvider, providePermissionProvider, experimentalVariablesProvider));
    this.provideReportProblemDetailsViewModelProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideReportProblemDetailsViewModelFactory.create(reportProblemDetailsViewModuleParam, provideReportProblemDetailsViewModelFactoryProvider));
    this.provideMapBuilderProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideMapBuilderFactory.create(reportProblemDetailsViewModuleParam));
    this.provideAddressViewProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideAddressViewFactory.create(reportProblemDetailsViewModuleParam));
    this.provideAccessTokenProvider = new AccessTokenProviderProvider(reportProblemDetailsViewDependencyParam);
    this.provideAnalyticsProvider = new AnalyticsProvider(reportProblemDetailsViewDependencyParam);
    this.provideClientNameProvider = new ClientNameProvider(reportProblemDetailsViewDependencyParam);
    // Bundles the six dependency-sourced objects the map provider needs: access token provider,
    // logger, location, experiment variables, analytics and client name.
    this.provideGeoMapProviderDependenciesProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideGeoMapProviderDependenciesFactory.create(reportProblemDetailsViewModuleParam, provideAccessTokenProvider, loggerProvider, locationProvider, experimentalVariablesProvider, provideAnalyticsProvider, provideClientNameProvider));
    // The FrameLayout map view is scoped, so the container on the next line always wraps this
    // component's single view instance.
    this.provideMapViewProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideMapViewFactory.create(reportProblemDetailsViewModuleParam));
    this.provideMapProviderContainerProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideMapProviderContainerFactory.create(reportProblemDetailsViewModuleParam, provideMapViewProvider));
    // Combines the map provider dependencies and the container into one scoped component, from
    // which the next two lines derive the map and its lifecycle.
    this.provideMapProviderComponentProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideMapProviderComponentFactory.create(reportProblemDetailsViewModuleParam, provideGeoMapProviderDependenciesProvider, provideMapProviderContainerProvider));
    this.provideGeoMapProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideGeoMapFactory.create(reportProblemDetailsViewModuleParam, provideMapProviderComponentProvider));
    this.provideMapLifecycleProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideMapLifecycleFactory.create(reportProblemDetailsViewModuleParam, provideMapProviderComponentProvider));
    this.provideDiscardChangeDialogBuilderProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideDiscardChangeDialogBuilderFactory.create(reportProblemDetailsViewModuleParam));
    // InstanceFactory.create returns a provider that always hands back this component. It is made
    // inside the constructor, but DoubleCheck defers the gallery factory on the next line until
    // its first get(), so the gallery view is not built during initialize.
    this.reportProblemDetailsViewComponentProvider = InstanceFactory.create(this);
    this.provideImageGalleryViewProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideImageGalleryViewFactory.create(reportProblemDetailsViewModuleParam, reportProblemDetailsViewComponentProvider));
    this.provideHelpContentBuilderProvider = DoubleCheck.provider(ReportProblemDetailsViewModule_ProvideHelpContentBuilderFactory.create(reportProblemDetailsViewModuleParam));
    // The tracker is not wrapped in DoubleCheck here; inject wraps it in a Lazy instead.
    this.reportProblemEventTrackerProvider = new ReportProblemEventTrackerProvider(reportProblemDetailsViewDependencyParam);
  }

  /**
   * The accessors from here down expose dependency objects to whoever holds the component. Each
   * one calls the dependency afresh, with no caching, and throws NullPointerException with the
   * given message if the dependency returns null.
   */
  @Override
  public CrowdsourcingRepo crowdSourcingRepo() {
    return Preconditions.checkNotNull(reportProblemDetailsViewDependency.crowdSourcingRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExperimentalVariables experimentalVariables() {
    return Preconditions.checkNotNull(reportProblemDetailsViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AccessTokenProvider provideAccessTokenProvider() {
    return Preconditions.checkNotNull(reportProblemDetailsViewDependency.provideAccessTokenProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationKitManager location() {
    return Preconditions.checkNotNull(reportProblemDetailsViewDependency.location(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ReportProblemEventTracker reportProblemEventTracker() {
    return Preconditions.checkNotNull(reportProblemDetailsViewDependency.reportProblemEventTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Permission providePermission() {
    return Preconditions.checkNotNull(reportProblemDetailsViewDependency.providePermission(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Analytic provideAnalytics() {
    return Preconditions.checkNotNull(reportProblemDetailsViewDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String provideClientName() {
    return Preconditions.checkNotNull(reportProblemDetailsViewDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeoCollectionRepo geoCollectionRepo() {
    return Preconditions.checkNotNull(reportProblemDetailsViewDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Second spelling of the repo accessor; it calls the same dependency method as
   * crowdSourcingRepo(), so both names reach one source.
   */
  @Override
  public CrowdsourcingRepo crowdsourcingRepo() {
    return Preconditions.checkNotNull(reportProblemDetailsViewDependency.crowdSourcingRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson gson() {
    return Preconditions.checkNotNull(reportProblemDetailsViewDependency.gson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger logger() {
    return Preconditions.checkNotNull(reportProblemDetailsViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Alias of experimentalVariables(): the same dependency call and the same null check.
   */
  @Override
  public ExperimentalVariables experimentation() {
    return Preconditions.checkNotNull(reportProblemDetailsViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fills the view's injected members. Every call draws on this component's scoped providers, so
   * two views injected by one component share the same view model, map objects and dialog
   * builders.
   */
  @Override
  public void inject(ReportProblemDetailsView reportProblemDetailsView) {
    injectReportProblemDetailsView(reportProblemDetailsView);
  }

  /**
   * Most members receive DoubleCheck.lazy handles, so their objects are created on the view's
   * first get() rather than here. For scoped providers the Lazy is the scoped DoubleCheck itself,
   * so each such Lazy shares the component-wide instance.
   */
  private ReportProblemDetailsView injectReportProblemDetailsView(ReportProblemDetailsView instance) {
    ReportProblemDetailsView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideReportProblemDetailsViewModelProvider));
    ReportProblemDetailsView_MembersInjector.injectMapActivityBuilder(instance, DoubleCheck.lazy(provideMapBuilderProvider));
    ReportProblemDetailsView_MembersInjector.injectAddressView(instance, DoubleCheck.lazy(provideAddressViewProvider));
    ReportProblemDetailsView_MembersInjector.injectGeoMap(instance, DoubleCheck.lazy(provideGeoMapProvider));
    ReportProblemDetailsView_MembersInjector.injectMapLifecycle(instance, DoubleCheck.lazy(provideMapLifecycleProvider));
    // Experiment variables and the logger are fetched straight from the dependency at injection
    // time, so a null from the dependency fails here, during inject, rather than on first use.
    ReportProblemDetailsView_MembersInjector.injectExperimentalVariables(instance, Preconditions.checkNotNull(reportProblemDetailsViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method"));
    ReportProblemDetailsView_MembersInjector.injectCustomPopupDialogBuilder(instance, DoubleCheck.lazy(provideDiscardChangeDialogBuilderProvider));
    ReportProblemDetailsView_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(reportProblemDetailsViewDependency.logger(), "Cannot return null from a non-@Nullable component method"));
    ReportProblemDetailsView_MembersInjector.injectImageGalleryView(instance, DoubleCheck.lazy(provideImageGalleryViewProvider));
    // Unlike the other members, the help content builder is resolved eagerly with get(), so it is
    // constructed during inject. Being scoped, later injections by this component receive the same
    // builder.
    ReportProblemDetailsView_MembersInjector.injectHelpContentActivityBuilder(instance, provideHelpContentBuilderProvider.get());
    // The tracker provider is unscoped, so DoubleCheck.lazy wraps it in a fresh Lazy. The
    // dependency is asked for the tracker on this view's first get(), and that result is kept for
    // this view only.
    ReportProblemDetailsView_MembersInjector.injectReportProblemEventTracker(instance, DoubleCheck.lazy(reportProblemEventTrackerProvider));
    return instance;
  }

  /**
   * Collects the two required inputs; each setter returns the builder for chaining.
   */
  public static final class Builder {
    private ReportProblemDetailsViewModule reportProblemDetailsViewModule;

    private ReportProblemDetailsViewDependency reportProblemDetailsViewDependency;

    private Builder() {
    }

    public Builder reportProblemDetailsViewModule(ReportProblemDetailsViewModule reportProblemDetailsViewModule) {
      // Rejects null immediately, so passing null fails at the setter call, while never calling
      // the setter fails later in build().
      this.reportProblemDetailsViewModule = Preconditions.checkNotNull(reportProblemDetailsViewModule);
      return this;
    }

    public Builder reportProblemDetailsViewDependency(ReportProblemDetailsViewDependency reportProblemDetailsViewDependency) {
      this.reportProblemDetailsViewDependency = Preconditions.checkNotNull(reportProblemDetailsViewDependency);
      return this;
    }

    /**
     * Throws IllegalStateException if either input was never set. Each build() call makes a new
     * component with its own scoped instances, even when given the same module and dependency.
     */
    public ReportProblemDetailsViewComponent build() {
      Preconditions.checkBuilderRequirement(reportProblemDetailsViewModule, ReportProblemDetailsViewModule.class);
      Preconditions.checkBuilderRequirement(reportProblemDetailsViewDependency, ReportProblemDetailsViewDependency.class);
      return new DaggerReportProblemDetailsViewComponent(reportProblemDetailsViewModule, reportProblemDetailsViewDependency);
    }
  }

  /**
   * The adapter classes below each turn one dependency method into a Provider. None of them
   * caches: every get() calls the dependency again and throws NullPointerException with the
   * message on null, so the result is only as stable as the dependency makes it.
   */
  private static class AccessTokenProviderProvider implements Provider<AccessTokenProvider> {
    private final ReportProblemDetailsViewDependency reportProblemDetailsViewDependency;

    AccessTokenProviderProvider(ReportProblemDetailsViewDependency reportProblemDetailsViewDependency) {
      this.reportProblemDetailsViewDependency = reportProblemDetailsViewDependency;
    }

    @Override
    public AccessTokenProvider get() {
      return Preconditions.checkNotNull(reportProblemDetailsViewDependency.provideAccessTokenProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements Provider<Analytic> {
    private final ReportProblemDetailsViewDependency reportProblemDetailsViewDependency;

    AnalyticsProvider(ReportProblemDetailsViewDependency reportProblemDetailsViewDependency) {
      this.reportProblemDetailsViewDependency = reportProblemDetailsViewDependency;
    }

    @Override
    public Analytic get() {
      return Preconditions.checkNotNull(reportProblemDetailsViewDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientNameProvider implements Provider<String> {
    private final ReportProblemDetailsViewDependency reportProblemDetailsViewDependency;

    ClientNameProvider(ReportProblemDetailsViewDependency reportProblemDetailsViewDependency) {
      this.reportProblemDetailsViewDependency = reportProblemDetailsViewDependency;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(reportProblemDetailsViewDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final ReportProblemDetailsViewDependency reportProblemDetailsViewDependency;

    GsonProvider(ReportProblemDetailsViewDependency reportProblemDetailsViewDependency) {
      this.reportProblemDetailsViewDependency = reportProblemDetailsViewDependency;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(reportProblemDetailsViewDependency.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PermissionProvider implements Provider<Permission> {
    private final ReportProblemDetailsViewDependency reportProblemDetailsViewDependency;

    PermissionProvider(ReportProblemDetailsViewDependency reportProblemDetailsViewDependency) {
      this.reportProblemDetailsViewDependency = reportProblemDetailsViewDependency;
    }

    @Override
    public Permission get() {
      return Preconditions.checkNotNull(reportProblemDetailsViewDependency.providePermission(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the WifiScanUseCase factory and the map provider dependencies factory; both receive
   * this same Provider object.
   */
  private static class LocationProvider implements Provider<LocationKitManager> {
    private final ReportProblemDetailsViewDependency reportProblemDetailsViewDependency;

    LocationProvider(ReportProblemDetailsViewDependency reportProblemDetailsViewDependency) {
      this.reportProblemDetailsViewDependency = reportProblemDetailsViewDependency;
    }

    @Override
    public LocationKitManager get() {
      return Preconditions.checkNotNull(reportProblemDetailsViewDependency.location(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final ReportProblemDetailsViewDependency reportProblemDetailsViewDependency;

    LoggerProvider(ReportProblemDetailsViewDependency reportProblemDetailsViewDependency) {
      this.reportProblemDetailsViewDependency = reportProblemDetailsViewDependency;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(reportProblemDetailsViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to three factories (Wi-Fi scan, view model factory and map provider dependencies); each
   * one receives this same unscoped Provider.
   */
  private static class ExperimentalVariablesProvider implements Provider<ExperimentalVariables> {
    private final ReportProblemDetailsViewDependency reportProblemDetailsViewDependency;

    ExperimentalVariablesProvider(ReportProblemDetailsViewDependency reportProblemDetailsViewDependency) {
      this.reportProblemDetailsViewDependency = reportProblemDetailsViewDependency;
    }

    @Override
    public ExperimentalVariables get() {
      return Preconditions.checkNotNull(reportProblemDetailsViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is the only adapter whose provider is wrapped by DoubleCheck.lazy in inject; the other
   * adapters are passed to factories.
   */
  private static class ReportProblemEventTrackerProvider implements Provider<ReportProblemEventTracker> {
    private final ReportProblemDetailsViewDependency reportProblemDetailsViewDependency;

    ReportProblemEventTrackerProvider(ReportProblemDetailsViewDependency reportProblemDetailsViewDependency) {
      this.reportProblemDetailsViewDependency = reportProblemDetailsViewDependency;
    }

    @Override
    public ReportProblemEventTracker get() {
      return Preconditions.checkNotNull(reportProblemDetailsViewDependency.reportProblemEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
