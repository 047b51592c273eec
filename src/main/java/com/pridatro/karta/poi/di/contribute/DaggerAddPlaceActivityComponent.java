/*
 * Wires the add-place screen and hands a lazily built AddPlaceView to each AddPlaceActivity passed
 * to inject. It holds providers for the place type, permission handling, the submission and
 * update-information trackers, and the view. Every module-backed provider is wrapped with
 * DoubleCheck, so each of those values is created once per component. Analytics, the QEM tracker
 * and the plain accessor methods instead read from KartaPoiSdkDependency on every call. A
 * component is obtained only through Builder, which needs both an AddPlaceActivityModule and a
 * KartaPoiSdkDependency, and the constructor fills every provider before the component can be
 * used.
 */
package com.pridatro.karta.poi.di.contribute;

import com.google.gson.Gson;
import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker;
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker;
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.di.KartaPoiSdkDependency;
import com.pridatro.karta.poi.presentation.addplace.AddPlaceActivity;
import com.pridatro.karta.poi.presentation.addplace.AddPlaceActivity_MembersInjector;
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType;
import com.pridatro.karta.poi.presentation.addplace.AddPlaceView;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAddPlaceActivityComponent implements AddPlaceActivityComponent {
  private Provider<AddPlaceType> provideAddPlaceTypeProvider;

  private Provider<PoiSubmissionEventTracker> providePoiSubmissionEventTrackerProvider;

  private Provider<Analytic> provideAnalyticsProvider;

  private Provider<PoiUpdateInformationEventTracker> providePoiUpdateInformationEventTrackerProvider;

  private Provider<Permission> providePermissionProvider;

  /**
   * Provider that always returns this same component, so AddPlaceView's factory can receive the
   * component itself as a dependency.
   */
  private Provider<AddPlaceActivityComponent> addPlaceActivityComponentProvider;

  private Provider<QEMTracker> provideQEMTrackerProvider;

  private Provider<AddPlaceView> provideAddPlaceViewProvider;

  /**
   * Kept for the accessor methods that forward straight to the SDK dependency without going
   * through a provider.
   */
  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  private DaggerAddPlaceActivityComponent(AddPlaceActivityModule addPlaceActivityModuleParam,
      KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    initialize(addPlaceActivityModuleParam, kartaPoiSdkDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AddPlaceActivityModule addPlaceActivityModuleParam,
      final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    // Order matters: each provider must be assigned before it is passed to a factory below. For
    // example, provideAnalyticsProvider comes before the two trackers, and the permission,
    // component, type and QEM providers come before the AddPlaceView factory. Reordering would
    // hand those factories a null provider.
    this.provideAddPlaceTypeProvider = DoubleCheck.provider(AddPlaceActivityModule_ProvideAddPlaceTypeFactory.create(addPlaceActivityModuleParam));
    // Not wrapped in DoubleCheck, so every get on this provider goes back to the dependency for
    // analytics.
    this.provideAnalyticsProvider = new AnalyticProvider(kartaPoiSdkDependencyParam);
    this.providePoiSubmissionEventTrackerProvider = DoubleCheck.provider(AddPlaceActivityModule_ProvidePoiSubmissionEventTrackerFactory.create(addPlaceActivityModuleParam, provideAnalyticsProvider));
    this.providePoiUpdateInformationEventTrackerProvider = DoubleCheck.provider(AddPlaceActivityModule_ProvidePoiUpdateInformationEventTrackerFactory.create(addPlaceActivityModuleParam, provideAnalyticsProvider));
    this.providePermissionProvider = DoubleCheck.provider(AddPlaceActivityModule_ProvidePermissionFactory.create(addPlaceActivityModuleParam));
    // InstanceFactory returns the same object on every get; the raw cast fits the Factory of the
    // concrete class into a Provider of the interface type.
    this.addPlaceActivityComponentProvider = (Provider) InstanceFactory.create(DaggerAddPlaceActivityComponent.this);
    // Uncached, like the analytics provider: each get asks the dependency again.
    this.provideQEMTrackerProvider = new QEMTrackerProvider(kartaPoiSdkDependencyParam);
    this.provideAddPlaceViewProvider = DoubleCheck.provider(AddPlaceActivityModule_ProvideAddPlaceViewFactory.create(addPlaceActivityModuleParam, providePermissionProvider, addPlaceActivityComponentProvider, provideAddPlaceTypeProvider, provideQEMTrackerProvider));
  }

  @Override
  public AccessTokenProvider provideAccessTokenProvider() {
    // Pass-through accessors like this one forward to the SDK dependency on every call and turn a
    // null answer into a NullPointerException.
    return Preconditions.checkNotNull(kartaPoiSdkDependency.tokenProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson gson() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeoCollectionRepo geoCollectionRepo() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGeoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CrowdsourcingRepo crowdsourcingRepo() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideCrowdsourcingRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger logger() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationKitManager location() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLocationKitManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExperimentalVariables experimentalVariables() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AddPlaceType addPlaceType() {
    // Memoized by DoubleCheck, so repeated calls on one component return the same AddPlaceType;
    // the same holds for the two trackers and the permission below.
    return provideAddPlaceTypeProvider.get();
  }

  @Override
  public PoiSubmissionEventTracker poiSubmissionEventTracker() {
    return providePoiSubmissionEventTrackerProvider.get();
  }

  @Override
  public PoiUpdateInformationEventTracker poiUpdateInformationEventTracker() {
    return providePoiUpdateInformationEventTrackerProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.retrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Permission providePermission() {
    return providePermissionProvider.get();
  }

  @Override
  public Analytic provideAnalytics() {
    // Calls the dependency directly rather than provideAnalyticsProvider; both paths read the same
    // dependency method and neither caches the result.
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String provideClientName() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(AddPlaceActivity addPlace) {
    injectAddPlaceActivity(addPlace);
  }

  private AddPlaceActivity injectAddPlaceActivity(AddPlaceActivity instance) {
    // DoubleCheck.lazy defers building the AddPlaceView until the activity first asks for it.
    // Because the underlying provider is itself memoized, every activity injected by this
    // component receives the same view instance.
    AddPlaceActivity_MembersInjector.injectAddPlaceView(instance, DoubleCheck.lazy(provideAddPlaceViewProvider));
    return instance;
  }

  /**
   * Collects the two required inputs; each setter rejects null at once with a
   * NullPointerException, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private AddPlaceActivityModule addPlaceActivityModule;

    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private Builder() {
    }

    public Builder addPlaceActivityModule(AddPlaceActivityModule addPlaceActivityModule) {
      this.addPlaceActivityModule = Preconditions.checkNotNull(addPlaceActivityModule);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called, so
     * a component never starts with a null module or dependency.
     */
    public AddPlaceActivityComponent build() {
      Preconditions.checkBuilderRequirement(addPlaceActivityModule, AddPlaceActivityModule.class);
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerAddPlaceActivityComponent(addPlaceActivityModule, kartaPoiSdkDependency);
    }
  }

  /**
   * Adapts the dependency's provideQEMTracker to a Provider without caching; AnalyticProvider
   * below does the same for provideAnalytics.
   */
  private static class QEMTrackerProvider implements Provider<QEMTracker> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    QEMTrackerProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public QEMTracker get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideQEMTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticProvider implements Provider<Analytic> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    AnalyticProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public Analytic get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
