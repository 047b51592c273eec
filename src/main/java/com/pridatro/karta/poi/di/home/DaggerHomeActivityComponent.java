/*
 * Builds and wires the objects for the home activity. A Builder collects a HomeActivityModule and
 * a KartaPoiSdkDependency, build() checks that both were set, and the constructor runs
 * initialize() to create the providers once per component instance. Most shared services are read
 * from the dependency again on every call, while DoubleCheck caches the permission and the
 * HomeView so each component yields one of each. inject() gives a HomeActivity a lazy handle to
 * the HomeView plus the current experimental variables. The HomeView is built only when that
 * handle is first read, and it receives this component as its parent.
 */
package com.pridatro.karta.poi.di.home;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.di.KartaPoiSdkDependency;
import com.pridatro.karta.poi.presentation.home.HomeActivity;
import com.pridatro.karta.poi.presentation.home.HomeActivity_MembersInjector;
import com.pridatro.karta.poi.presentation.home.HomeView;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Auto generated via dagger
 */
@SuppressWarnings("unchecked")
public final class DaggerHomeActivityComponent implements HomeActivityComponent {
  /**
   * Supplies this same component, so the HomeView factory can receive it as its parent argument.
   */
  private Provider<HomeActivityComponent> homeActivityComponentProvider;

  private Provider<Permission> providePermissionProvider;

  private Provider<KartaPoiSharedPreferences> provideSharedPreferenceProvider;

  private Provider<ExperimentalVariables> provideExperimentalVariablesProvider;

  private Provider<HomeView> provideHomeViewProvider;

  /**
   * Used by the component methods and by injection, which query it on every call rather than
   * through cached providers.
   */
  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or dependency.
   */
  private DaggerHomeActivityComponent(HomeActivityModule homeActivityModuleParam, KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    initialize(homeActivityModuleParam, kartaPoiSdkDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HomeActivityModule homeActivityModuleParam, final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    // Every provider must be assigned before the HomeView factory is created at the end, because
    // create() captures the field values at that moment; a field still null there would break the
    // first HomeView lookup.
    this.homeActivityComponentProvider = InstanceFactory.<HomeActivityComponent>create(this);
    // DoubleCheck caches the first result, so the module's providePermission() runs at most once
    // per component and every later get() returns that same Permission.
    this.providePermissionProvider = DoubleCheck.provider(HomeActivityModule_ProvidePermissionFactory.create(homeActivityModuleParam));
    // Not cached: each get() asks the dependency again.
    this.provideSharedPreferenceProvider = new SharedPreferenceProvider(kartaPoiSdkDependencyParam);
    this.provideExperimentalVariablesProvider = new ExperimentalVariablesProvider(kartaPoiSdkDependencyParam);
    // Cached, so the module builds the HomeView once per component, with the permission, shared
    // preferences and experimental variables fetched at that first request.
    this.provideHomeViewProvider = DoubleCheck.provider(HomeActivityModule_ProvideHomeViewFactory.create(homeActivityModuleParam, homeActivityComponentProvider, providePermissionProvider, provideSharedPreferenceProvider, provideExperimentalVariablesProvider));
  }

  @Override
  public Analytic provideAnalytics() {
    // The five exposed getters each forward to the dependency on every call with no caching; a
    // null from the dependency throws NullPointerException with this message.
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeoCollectionRepo geoCollectionRepo() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGeoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationKitManager locationKitManager() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLocationKitManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger logger() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String clientName() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // DoubleCheck.lazy defers creation: no HomeView exists after injection until the activity
    // first calls get() on the handle, and repeated get() calls return one instance.
    HomeActivity_MembersInjector.injectHomeView(instance, DoubleCheck.lazy(provideHomeViewProvider));
    // Read at once and straight from the dependency, so the activity holds the value present at
    // injection time.
    HomeActivity_MembersInjector.injectExperimentalVariables(instance, Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private HomeActivityModule homeActivityModule;

    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private Builder() {
    }

    public Builder homeActivityModule(HomeActivityModule homeActivityModule) {
      this.homeActivityModule = Preconditions.checkNotNull(homeActivityModule);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called; a
     * setter called twice keeps its last value.
     */
    public HomeActivityComponent build() {
      Preconditions.checkBuilderRequirement(homeActivityModule, HomeActivityModule.class);
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerHomeActivityComponent(homeActivityModule, kartaPoiSdkDependency);
    }
  }

  /**
   * Uncached bridge that calls provideExperimentalVariables() again on every get() and throws
   * NullPointerException on null.
   */
  private static class ExperimentalVariablesProvider implements Provider<ExperimentalVariables> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    ExperimentalVariablesProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public ExperimentalVariables get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedPreferenceProvider implements Provider<KartaPoiSharedPreferences> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    SharedPreferenceProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public KartaPoiSharedPreferences get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideSharedPreference(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
