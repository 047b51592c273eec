/*
 * Builds the SDK-wide object graph from a single KartaPoiSdkModule. The initialize method wires a
 * chain of providers in which location, network clients, the database, DAOs, trackers and
 * repositories each take the providers they depend on. Every provider is wrapped by DoubleCheck,
 * so each object is created on its first get() and the same instance is returned afterwards for
 * the life of this component. The public methods only read those providers, so asking twice for a
 * type yields the same object. Order inside initialize matters because a provider field must be
 * assigned before it is passed to another factory, otherwise the factory would capture null.
 */
package com.pridatro.karta.poi.di;

import com.google.gson.Gson;
import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;
import com.pridatro.karta.poi.component.db.PoiDatabase;
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao;
import com.pridatro.karta.poi.component.db.dao.PlaceDao;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.di.provider.LocationProviderComponent;
import com.pridatro.karta.poi.di.provider.LocationProviderDependencies;
import com.pridatro.karta.poi.di.provider.RetrofitClientProviderComponent;
import com.pridatro.karta.poi.di.provider.RetrofitClientProviderDependencies;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.FileRepo;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.repo.network.api.BaseApi;
import com.pridatro.karta.poi.repo.network.api.CrowdsourcingApi;
import com.pridatro.karta.poi.repo.network.api.FileApi;
import com.pridatro.karta.poi.repo.network.api.GeoCollectionApi;
import com.pridatro.karta.poi.repo.network.api.GrabViewApi;
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences;
import com.pridatro.location.LocationKit;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerKartaPoiSdkComponent implements KartaPoiSdkComponent {
  /**
   * Each field holds a DoubleCheck-wrapped provider that is assigned once in initialize and never
   * reassigned.
   */
  private Provider<Logger> provideLoggerProvider;

  private Provider<Analytic> provideAnalyticProvider;

  /**
   * The client name feeds the Retrofit client dependencies, the BaseApi provider and the
   * GeoCollection and Crowdsourcing repositories.
   */
  private Provider<String> provideClientNameProvider;

  private Provider<ExperimentalVariables> provideExperimentalVariablesProvider;

  private Provider<AccessTokenProvider> tokenProvider;

  private Provider<LocationKit> provideLocationKitProvider;

  private Provider<LocationProviderComponent> provideLocationProviderComponentProvider;

  private Provider<LocationProviderDependencies> provideLocationProviderDependenciesProvider;

  private Provider<LocationKitManager> provideLocationKitManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<KartaPoiSharedPreferences> provideSharedPreferenceProvider;

  private Provider<RetrofitClientProviderComponent> provideRetrofitClientProviderComponentProvider;

  private Provider<RetrofitClientProviderDependencies> provideRetrofitClientProviderDependenciesProvider;

  /**
   * The general Retrofit provider backs GrabViewApi, GeoCollectionApi and CrowdsourcingApi.
   * FileApi uses provideFileRetrofitProvider instead.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<GrabViewApi> provideGrabViewApiProvider;

  private Provider<PoiDatabase> provideDatabaseProvider;

  private Provider<PlaceDao> providePlaceDaoProvider;

  private Provider<PlaceAssetsDao> providePlaceAssetsDaoProvider;

  private Provider<GeoCollectionApi> provideGeoCollectionApiProvider;

  /**
   * Typed as BaseApi, it combines the client name with the GrabView and GeoCollection API
   * providers.
   */
  private Provider<BaseApi> provideCollectionApiProvider;

  private Provider<QEMTracker> provideQEMTrackerProvider;

  private Provider<GeoCollectionRepo> provideGeoCollectionRepoProvider;

  private Provider<CrowdsourcingApi> provideCrowdsourcingApiProvider;

  private Provider<CrowdsourcingRepo> provideCrowdsourcingRepoProvider;

  private Provider<Retrofit> provideFileRetrofitProvider;

  private Provider<FileApi> provideFileApiProvider;

  private Provider<FileRepo> provideFileRepoProvider;

  /**
   * All wiring happens here, once. Assigning a provider does not create its object; that waits for
   * the first get().
   */
  private DaggerKartaPoiSdkComponent(KartaPoiSdkModule kartaPoiSdkModuleParam) {

    initialize(kartaPoiSdkModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final KartaPoiSdkModule kartaPoiSdkModuleParam) {
    this.provideLoggerProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideLoggerFactory.create(kartaPoiSdkModuleParam));

    this.provideClientNameProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideClientNameFactory.create(kartaPoiSdkModuleParam));

    this.provideExperimentalVariablesProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideExperimentalVariablesFactory.create(kartaPoiSdkModuleParam));

    this.tokenProvider = DoubleCheck.provider(KartaPoiSdkModule_TokenProviderFactory.create(kartaPoiSdkModuleParam));

    this.provideLocationKitProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideLocationKitFactory.create(kartaPoiSdkModuleParam));

    // Location chain: LocationKit and Logger feed LocationProviderDependencies, which feeds
    // LocationProviderComponent, which feeds LocationKitManager. Each step receives the previous
    // provider rather than its value, so the logger and location kit must already be assigned
    // above.
    this.provideLocationProviderDependenciesProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideLocationProviderDependenciesFactory.create(kartaPoiSdkModuleParam, provideLocationKitProvider, provideLoggerProvider));

    this.provideLocationProviderComponentProvider =
        DoubleCheck.provider(KartaPoiSdkModule_ProvideLocationProviderComponentFactory.create(kartaPoiSdkModuleParam, provideLocationProviderDependenciesProvider));

    this.provideLocationKitManagerProvider =
        DoubleCheck.provider(KartaPoiSdkModule_ProvideLocationKitManagerFactory.create(kartaPoiSdkModuleParam, provideLocationProviderComponentProvider));

    this.provideSharedPreferenceProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideSharedPreferenceFactory.create(kartaPoiSdkModuleParam));

    // Both DAO providers take this same DoubleCheck provider, so PlaceDao and PlaceAssetsDao are
    // derived from a single PoiDatabase instance.
    this.provideDatabaseProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideDatabaseFactory.create(kartaPoiSdkModuleParam));

    this.providePlaceDaoProvider =
        DoubleCheck.provider(KartaPoiSdkModule_ProvidePlaceDaoFactory.create(kartaPoiSdkModuleParam, provideDatabaseProvider));

    this.providePlaceAssetsDaoProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvidePlaceAssetsDaoFactory.create(kartaPoiSdkModuleParam, provideDatabaseProvider));

    this.provideGsonProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideGsonFactory.create(kartaPoiSdkModuleParam));

    // Bundles Gson, the token provider, the logger and the client name. All four fields must
    // already be assigned at this point, or the factory would hold a null provider.
    this.provideRetrofitClientProviderDependenciesProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideRetrofitClientProviderDependenciesFactory.create(kartaPoiSdkModuleParam, provideGsonProvider, tokenProvider, provideLoggerProvider, provideClientNameProvider));

    this.provideRetrofitClientProviderComponentProvider =
        DoubleCheck.provider(KartaPoiSdkModule_ProvideRetrofitClientProviderComponentFactory.create(kartaPoiSdkModuleParam, provideRetrofitClientProviderDependenciesProvider));

    this.provideRetrofitProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideRetrofitFactory.create(kartaPoiSdkModuleParam, provideRetrofitClientProviderComponentProvider));

    this.provideGrabViewApiProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideGrabViewApiFactory.create(kartaPoiSdkModuleParam, provideRetrofitProvider));

    this.provideGeoCollectionApiProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideGeoCollectionApiFactory.create(kartaPoiSdkModuleParam, provideRetrofitProvider));

    this.provideCollectionApiProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideCollectionApiFactory.create(kartaPoiSdkModuleParam, provideClientNameProvider, provideGrabViewApiProvider, provideGeoCollectionApiProvider));

    // Analytic is used here only to build QEMTracker and for provideAnalytics(). The single
    // QEMTracker is then shared by the GeoCollection, Crowdsourcing and File repositories.
    this.provideAnalyticProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideAnalyticFactory.create(kartaPoiSdkModuleParam));

    this.provideQEMTrackerProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideQEMTrackerFactory.create(kartaPoiSdkModuleParam, provideAnalyticProvider));

    this.provideGeoCollectionRepoProvider =
        DoubleCheck.provider(KartaPoiSdkModule_ProvideGeoCollectionRepoFactory.create(kartaPoiSdkModuleParam, provideCollectionApiProvider, providePlaceDaoProvider, provideClientNameProvider, provideQEMTrackerProvider));

    this.provideCrowdsourcingApiProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideCrowdsourcingApiFactory.create(kartaPoiSdkModuleParam, provideRetrofitProvider));

    this.provideCrowdsourcingRepoProvider =
        DoubleCheck.provider(KartaPoiSdkModule_ProvideCrowdsourcingRepoFactory.create(kartaPoiSdkModuleParam, provideClientNameProvider, provideCrowdsourcingApiProvider, provideQEMTrackerProvider, providePlaceDaoProvider));

    // FileApi gets its Retrofit from this separate provider, not from provideRetrofitProvider.
    // Both draw on the same RetrofitClientProviderComponent.
    this.provideFileRetrofitProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideFileRetrofitFactory.create(kartaPoiSdkModuleParam, provideRetrofitClientProviderComponentProvider));

    this.provideFileApiProvider = DoubleCheck.provider(KartaPoiSdkModule_ProvideFileApiFactory.create(kartaPoiSdkModuleParam, provideFileRetrofitProvider));

    this.provideFileRepoProvider =
        DoubleCheck.provider(KartaPoiSdkModule_ProvideFileRepoFactory.create(kartaPoiSdkModuleParam, provideFileApiProvider, provideQEMTrackerProvider));
  }

  @Override
  public Logger provideLogger() {
    return provideLoggerProvider.get();
  }

  @Override
  public String provideClientName() {
    return provideClientNameProvider.get();
  }

  @Override
  public ExperimentalVariables provideExperimentalVariables() {
    return provideExperimentalVariablesProvider.get();
  }

  @Override
  public AccessTokenProvider tokenProvider() {
    return tokenProvider.get();
  }

  @Override
  public LocationKitManager provideLocationKitManager() {
    return provideLocationKitManagerProvider.get();
  }

  @Override
  public KartaPoiSharedPreferences provideSharedPreference() {
    return provideSharedPreferenceProvider.get();
  }

  @Override
  public PlaceDao providePlaceDao() {
    return providePlaceDaoProvider.get();
  }

  @Override
  public PlaceAssetsDao providePlaceAssetsDao() {
    return providePlaceAssetsDaoProvider.get();
  }

  @Override
  public GeoCollectionRepo provideGeoCollectionRepo() {
    return provideGeoCollectionRepoProvider.get();
  }

  @Override
  public CrowdsourcingRepo provideCrowdsourcingRepo() {
    return provideCrowdsourcingRepoProvider.get();
  }

  @Override
  public FileRepo provideFileRepo() {
    return provideFileRepoProvider.get();
  }

  @Override
  public Gson provideGson() {
    return provideGsonProvider.get();
  }

  @Override
  public Analytic provideAnalytics() {
    return provideAnalyticProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public QEMTracker provideQEMTracker() {
    return provideQEMTrackerProvider.get();
  }

  public static final class Builder {
    private KartaPoiSdkModule kartaPoiSdkModule;

    private Builder() {
    }

    public Builder kartaPoiSdkModule(KartaPoiSdkModule kartaPoiSdkModule) {
      this.kartaPoiSdkModule = Preconditions.checkNotNull(kartaPoiSdkModule);
      return this;
    }

    public KartaPoiSdkComponent build() {
      // Throws IllegalStateException if kartaPoiSdkModule() was never called. The setter itself
      // rejects null.
      Preconditions.checkBuilderRequirement(kartaPoiSdkModule, KartaPoiSdkModule.class);
      return new DaggerKartaPoiSdkComponent(kartaPoiSdkModule);
    }
  }
}
