/*
 * Wires the object graph for VerifyPlaceHomeActivity. Builder.build() requires a
 * VerifyPlaceActivityModule and a KartaPoiSdkDependency, and initialize() connects the providers
 * in dependency order. SDK services are read through thin Provider adapters that call
 * KartaPoiSdkDependency on each get() and reject null. Permission, the generic map dependencies
 * and the home view are memoized by DoubleCheck, so each exists once per component. inject() gives
 * the activity a Lazy, so the view is built on its first Lazy.get() rather than at injection.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.google.gson.Gson;
import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.di.KartaPoiSdkDependency;
import com.pridatro.karta.poi.di.view.GenericMapViewDependency;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeActivity;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeActivity_MembersInjector;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeView;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVerifyPlaceActivityComponent implements VerifyPlaceActivityComponent {
    /**
     * DoubleCheck makes the module's permission factory run at most once, so permission() and the
     * home view share one instance.
     */
    private Provider<Permission> providePermissionProvider;

    /**
     * Exposes this component as a dependency so the home view factory can receive the component it
     * belongs to.
     */
    private Provider<VerifyPlaceActivityComponent> verifyPlaceActivityComponentProvider;

    /**
     * Not memoized: every get() goes back to KartaPoiSdkDependency.provideLogger().
     */
    private Provider<Logger> provideLoggerProvider;

    private Provider<LocationKitManager> provideLocationKitManagerProvider;

    private Provider<AccessTokenProvider> tokenProvider;

    private Provider<ExperimentalVariables> provideExperimentalVariablesProvider;

    private Provider<Analytic> provideAnalyticsProvider;

    private Provider<GeoCollectionRepo> provideGeoCollectionRepoProvider;

    /**
     * This is one of the seven SDK-backed inputs to the generic map dependencies factory.
     */
    private Provider<String> provideClientNameProvider;

    /**
     * Memoized, so the map dependencies built from seven SDK values are created once and then
     * shared.
     */
    private Provider<GenericMapViewDependency> provideGenericMapDependenciesProvider;

    private Provider<KartaPoiSharedPreferences> provideSharedPreferenceProvider;

    /**
     * Memoized home view; this single instance is what the activity's Lazy yields.
     */
    private Provider<VerifyPlaceHomeView> provideVerifyPlaceHomeViewProvider;

    /**
     * Kept so the component accessor methods can query the SDK directly. It is assigned before
     * initialize() runs.
     */
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    /**
     * Private: instances come only from Builder.build(), which has already checked both arguments.
     */
    private DaggerVerifyPlaceActivityComponent(VerifyPlaceActivityModule verifyPlaceActivityModuleParam, KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
        this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
        initialize(verifyPlaceActivityModuleParam, kartaPoiSdkDependencyParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory receives the current field values when it is created. A
     * provider must therefore be assigned before any line that passes it. Moving the
     * map-dependencies line above the SDK adapter lines would pass null providers.
     */
    private void initialize(final VerifyPlaceActivityModule verifyPlaceActivityModuleParam, final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
        this.providePermissionProvider = DoubleCheck.provider(VerifyPlaceActivityModule_ProvidePermissionFactory.create(verifyPlaceActivityModuleParam));
        // InstanceFactory wraps a reference to this component before initialize() finishes. The
        // reference is read only when the home view is built, which happens after construction
        // through the activity's Lazy.
        this.verifyPlaceActivityComponentProvider = InstanceFactory.create(this);
        this.provideLoggerProvider = new com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideLogger(kartaPoiSdkDependencyParam);
        this.provideLocationKitManagerProvider = new com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideLocationKitManager(kartaPoiSdkDependencyParam);
        this.tokenProvider = new com_pridatro_karta_poi_di_KartaPoiSdkDependency_tokenProvider(kartaPoiSdkDependencyParam);
        this.provideExperimentalVariablesProvider = new com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideExperimentalVariables(kartaPoiSdkDependencyParam);
        this.provideAnalyticsProvider = new com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideAnalytics(kartaPoiSdkDependencyParam);
        this.provideGeoCollectionRepoProvider = new com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideGeoCollectionRepo(kartaPoiSdkDependencyParam);
        this.provideClientNameProvider = new com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideClientName(kartaPoiSdkDependencyParam);
        // Seven SDK providers go in. DoubleCheck ensures the module builds the map dependencies
        // only once, the first time the home view needs them.
        this.provideGenericMapDependenciesProvider = DoubleCheck.provider(VerifyPlaceActivityModule_ProvideGenericMapDependenciesFactory.create(verifyPlaceActivityModuleParam, provideLocationKitManagerProvider, provideLoggerProvider, tokenProvider, provideExperimentalVariablesProvider, provideAnalyticsProvider, provideGeoCollectionRepoProvider, provideClientNameProvider));
        this.provideSharedPreferenceProvider = new com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideSharedPreference(kartaPoiSdkDependencyParam);
        // The home view shares the memoized permission and map dependencies. Logger, experimental
        // variables and shared preferences are fetched from the SDK when the view is built, and
        // the DoubleCheck wrapper makes that build happen at most once.
        this.provideVerifyPlaceHomeViewProvider = DoubleCheck.provider(VerifyPlaceActivityModule_ProvideVerifyPlaceHomeViewFactory.create(verifyPlaceActivityModuleParam, verifyPlaceActivityComponentProvider, provideLoggerProvider, provideGenericMapDependenciesProvider, providePermissionProvider, provideExperimentalVariablesProvider, provideSharedPreferenceProvider));
    }

    /**
     * Unlike permission(), the SDK accessors read KartaPoiSdkDependency directly on every call.
     * Each throws NullPointerException with this message if the SDK returns null.
     */
    @Override
    public Analytic analytics() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Gson gson() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGson(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Permission permission() {
        // Returns the component-scoped instance, the same one handed to the home view.
        return providePermissionProvider.get();
    }

    @Override
    public GeoCollectionRepo geoCollectionRepo() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGeoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * CrowdsourcingRepo is exposed only through this method; no provider in this component feeds
     * it into the home view.
     */
    @Override
    public CrowdsourcingRepo crowdSourcingRepo() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideCrowdsourcingRepo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ExperimentalVariables experimentalVariables() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method");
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
    public String provideClientName() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Members injection hands the activity a Lazy, so calling inject() builds nothing yet.
     */
    @Override
    public void inject(VerifyPlaceHomeActivity verifyPlaceHomeActivity) {
        injectVerifyPlaceHomeActivity(verifyPlaceHomeActivity);
    }

    private VerifyPlaceHomeActivity injectVerifyPlaceHomeActivity(VerifyPlaceHomeActivity instance) {
        // DoubleCheck.lazy over an already-memoized provider keeps a single shared view. Repeated
        // inject() calls give out Lazies that resolve to the same instance.
        VerifyPlaceHomeActivity_MembersInjector.injectVerifyPlaceHomeView(instance, DoubleCheck.lazy(provideVerifyPlaceHomeViewProvider));
        return instance;
    }

    /**
     * Collects both required inputs. The setters reject null immediately, and build() rejects any
     * input that was never set.
     */
    public static final class Builder {
        private VerifyPlaceActivityModule verifyPlaceActivityModule;

        private KartaPoiSdkDependency kartaPoiSdkDependency;

        private Builder() {
        }

        public Builder verifyPlaceActivityModule(VerifyPlaceActivityModule verifyPlaceActivityModuleParam) {
            this.verifyPlaceActivityModule = Preconditions.checkNotNull(verifyPlaceActivityModuleParam);
            return this;
        }

        public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
            this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependencyParam);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the missing class when its
         * setter was never called. If a setter is called twice, the last value wins.
         */
        public VerifyPlaceActivityComponent build() {
            Preconditions.checkBuilderRequirement(verifyPlaceActivityModule, VerifyPlaceActivityModule.class);
            Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
            return new DaggerVerifyPlaceActivityComponent(verifyPlaceActivityModule, kartaPoiSdkDependency);
        }
    }

    /**
     * Adapts an SDK dependency method into a Provider without caching. Each get() calls the SDK
     * again, and the adapters below follow the same pattern.
     */
    private static class com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideExperimentalVariables implements Provider<ExperimentalVariables> {
        private final KartaPoiSdkDependency kartaPoiSdkDependency;

        com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideExperimentalVariables(KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = kartaPoiSdkDependency;
        }

        @Override
        public ExperimentalVariables get() {
            return Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read only by the home view factory, so it is called at most once, when the memoized view is
     * built.
     */
    private static class com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideSharedPreference implements Provider<KartaPoiSharedPreferences> {
        private final KartaPoiSdkDependency kartaPoiSdkDependency;

        com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideSharedPreference(KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = kartaPoiSdkDependency;
        }

        @Override
        public KartaPoiSharedPreferences get() {
            return Preconditions.checkNotNull(kartaPoiSdkDependency.provideSharedPreference(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges tokenProvider(), which lacks the provide prefix, into the AccessTokenProvider input
     * of the map dependencies factory.
     */
    private static class com_pridatro_karta_poi_di_KartaPoiSdkDependency_tokenProvider implements Provider<AccessTokenProvider> {
        private final KartaPoiSdkDependency kartaPoiSdkDependency;

        com_pridatro_karta_poi_di_KartaPoiSdkDependency_tokenProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = kartaPoiSdkDependency;
        }

        @Override
        public AccessTokenProvider get() {
            return Preconditions.checkNotNull(kartaPoiSdkDependency.tokenProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideAnalytics implements Provider<Analytic> {
        private final KartaPoiSdkDependency kartaPoiSdkDependency;

        com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideAnalytics(KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = kartaPoiSdkDependency;
        }

        @Override
        public Analytic get() {
            return Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideGeoCollectionRepo implements Provider<GeoCollectionRepo> {
        private final KartaPoiSdkDependency kartaPoiSdkDependency;

        com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideGeoCollectionRepo(
                KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = kartaPoiSdkDependency;
        }

        @Override
        public GeoCollectionRepo get() {
            return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGeoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideLogger implements Provider<Logger> {
        private final KartaPoiSdkDependency kartaPoiSdkDependency;

        com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideLogger(KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = kartaPoiSdkDependency;
        }

        @Override
        public Logger get() {
            return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * A null client name fails here at get() time, when the map dependencies are built, not at
     * component creation.
     */
    private static class com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideClientName implements Provider<String> {
        private final KartaPoiSdkDependency kartaPoiSdkDependency;

        com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideClientName(
                KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = kartaPoiSdkDependency;
        }

        @Override
        public String get() {
            return Preconditions.checkNotNull(kartaPoiSdkDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideLocationKitManager implements Provider<LocationKitManager> {
        private final KartaPoiSdkDependency kartaPoiSdkDependency;

        com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideLocationKitManager(KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = kartaPoiSdkDependency;
        }

        @Override
        public LocationKitManager get() {
            return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLocationKitManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
