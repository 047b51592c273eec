/*
 * Builds the object graph for the edit-place screen from a module and an SDK dependency, then
 * fills an EditPlaceActivity's view fields. build() checks that both inputs were set, and the
 * constructor stores the dependency and wires every provider in initialize(). inject() then hands
 * the activity lazy handles to the map view and the bottom sheet. Values taken from the SDK
 * dependency are fetched again on each get() and null-checked. The geo-map dependencies,
 * permission, map view and bottom sheet are each wrapped so they are created at most once per
 * component instance. The component also passes itself to the two view factories.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.di.KartaPoiSdkDependency;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;
import com.pridatro.karta.poi.presentation.editplace.EditPlaceActivity;
import com.pridatro.karta.poi.presentation.editplace.EditPlaceActivity_MembersInjector;
import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetInFullScreenView;
import com.pridatro.karta.poi.presentation.editplace.EditPlaceMapView;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditPlaceActivityComponent implements EditPlaceActivityComponent {
    private Provider<EditPlaceBottomSheetInFullScreenView> provideEditPlaceBottomSheetInFullScreenViewProvider;

    /**
     * Holds this component itself so that it can be passed as an input to the map view and
     * bottom-sheet factories.
     */
    private Provider<EditPlaceActivityComponent> editPlaceActivityComponentProvider;

    private Provider<Permission> providePermissionProvider;

    private Provider<EditPlaceMapView> provideEditPlaceMapViewProvider;

    private Provider<LocationKitManager> provideLocationKitManagerProvider;

    private Provider<Logger> provideLoggerProvider;

    private Provider<ExperimentalVariables> provideExperimentalVariablesProvider;

    private Provider<Analytic> provideAnalyticsProvider;

    private Provider<AccessTokenProvider> tokenProvider;

    private Provider<String> provideClientNameProvider;

    private Provider<GeoMapProviderDependencies> provideGeoMapProviderDependenciesProvider;

    /**
     * Kept after initialize() because the four public accessors below read straight from it rather
     * than through the provider fields.
     */
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    private DaggerEditPlaceActivityComponent(
        EditPlaceMapActivityModule editPlaceMapActivityModuleParam,
        KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
        this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
        initialize(editPlaceMapActivityModuleParam, kartaPoiSdkDependencyParam);

    }

    /**
     * Each call goes directly to the SDK dependency with no caching, and a null result throws
     * instead of being returned.
     */
    public GeoCollectionRepo geoCollectionRepo() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGeoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
    }


    /**
     * Reads the same source as provideAnalyticsProvider, so a caller of this method and an
     * injected consumer both get whatever the dependency returns at the moment of the call.
     */
    public Analytic provideAnalytics() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }


    public LocationKitManager locationKitManager() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLocationKitManager(), "Cannot return null from a non-@Nullable component method");
    }


    public Logger logger() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
    }


    /**
     * Both the module and the SDK dependency must be set on the returned builder before build(),
     * or build() throws.
     */
    public static Builder builder() {

        return new Builder();

    }

    private void initialize(final EditPlaceMapActivityModule editPlaceMapActivityModuleParam,
        final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
        // The SDK-backed providers are assigned first because the factories created below receive
        // these field values as arguments; creating a factory before its inputs are assigned would
        // capture null providers.
        this.provideLoggerProvider = new LoggerProvider(kartaPoiSdkDependencyParam);
        this.provideLocationKitManagerProvider =
            new LocationKitManagerProvider(kartaPoiSdkDependencyParam);
        this.tokenProvider = new TokenProvider(kartaPoiSdkDependencyParam);
        this.provideExperimentalVariablesProvider =
            new ExperimentalVariablesProvider(kartaPoiSdkDependencyParam);
        this.provideAnalyticsProvider = new AnalyticsProvider(kartaPoiSdkDependencyParam);
        this.provideClientNameProvider = new ClientNameProvider(kartaPoiSdkDependencyParam);
        // DoubleCheck runs the factory on the first get() and returns the same result afterwards.
        // The six SDK values feeding it are therefore read only once, when that first object is
        // created, and both views share it.
        this.provideGeoMapProviderDependenciesProvider =
            DoubleCheck.provider(EditPlaceMapActivityModule_ProvideGeoMapProviderDependenciesFactory.create(
                editPlaceMapActivityModuleParam,
                provideLocationKitManagerProvider,
                provideLoggerProvider,
                tokenProvider,
                provideExperimentalVariablesProvider,
                provideAnalyticsProvider,
                provideClientNameProvider));
        // Wraps the already-constructed component as a provider. It must be assigned before the
        // two view factories below, which take it as an input.
        this.editPlaceActivityComponentProvider = InstanceFactory.create(this);
        // Cached for the life of this component, so the map view and the bottom sheet receive the
        // same Permission object.
        this.providePermissionProvider =
            DoubleCheck.provider(EditPlaceMapActivityModule_ProvidePermissionFactory.create(
                editPlaceMapActivityModuleParam));
        // Receives the cached geo-map dependencies and permission, plus the logger and experiment
        // providers, which still ask the SDK on each get().
        this.provideEditPlaceMapViewProvider =
            DoubleCheck.provider(EditPlaceMapActivityModule_ProvideEditPlaceMapViewFactory.create(
                editPlaceMapActivityModuleParam,
                provideLoggerProvider,
                provideGeoMapProviderDependenciesProvider,
                editPlaceActivityComponentProvider,
                providePermissionProvider,
                provideExperimentalVariablesProvider));
        // Uses the same logger, component, permission and experiment providers as the map view,
        // but not the geo-map dependencies.
        this.provideEditPlaceBottomSheetInFullScreenViewProvider =
            DoubleCheck.provider(EditPlaceMapActivityModule_ProvideEditPlaceBottomSheetInFullScreenViewFactory.create(
                editPlaceMapActivityModuleParam,
                provideLoggerProvider,
                editPlaceActivityComponentProvider,
                providePermissionProvider,
                provideExperimentalVariablesProvider));
    }

    /**
     * Must be called on a component returned by build(). It fills the activity's two view fields
     * but does not create either view.
     */
    public void inject(EditPlaceActivity editPlaceActivity) {
        injectEditPlaceActivity(editPlaceActivity);
    }

    /**
     * DoubleCheck.lazy defers creation until the activity first calls get() on the handle. Because
     * the wrapped providers are already cached, every Lazy from this component yields the same
     * view instance.
     */
    private EditPlaceActivity injectEditPlaceActivity(EditPlaceActivity instance) {
        EditPlaceActivity_MembersInjector.injectEditPlaceMapView(instance,
            DoubleCheck.lazy(provideEditPlaceMapViewProvider));
        EditPlaceActivity_MembersInjector.injectEditPlaceBottomSheetInFullScreenView(instance,
            DoubleCheck.lazy(provideEditPlaceBottomSheetInFullScreenViewProvider));
        return instance;
    }

    /**
     * Adapts the SDK dependency's client-name method to a Provider so factories can accept it; the
     * other nested providers below follow the same pattern for their own value.
     */
    private static class ClientNameProvider implements Provider<String> {
        private final KartaPoiSdkDependency kartaPoiSdkDependency;

        ClientNameProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = kartaPoiSdkDependency;
        }

        @Override
        public String get() {
            // No caching: every get() asks the dependency again, and a null result throws a
            // NullPointerException.
            return Preconditions.checkNotNull(kartaPoiSdkDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AnalyticsProvider implements Provider<Analytic> {
        private final KartaPoiSdkDependency kartaPoiSdkDependency;

        AnalyticsProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = kartaPoiSdkDependency;
        }

        @Override
        public Analytic get() {
            return Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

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

    private static class TokenProvider implements Provider<AccessTokenProvider> {
        private final KartaPoiSdkDependency kartaPoiSdkDependency;

        TokenProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = kartaPoiSdkDependency;
        }

        @Override
        public AccessTokenProvider get() {
            return Preconditions.checkNotNull(kartaPoiSdkDependency.tokenProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LocationKitManagerProvider implements Provider<LocationKitManager> {
        private final KartaPoiSdkDependency kartaPoiSdkDependency;

        LocationKitManagerProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = kartaPoiSdkDependency;
        }

        @Override
        public LocationKitManager get() {
            return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLocationKitManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LoggerProvider implements Provider<Logger> {
        private final KartaPoiSdkDependency kartaPoiSdkDependency;

        LoggerProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = kartaPoiSdkDependency;
        }

        @Override
        public Logger get() {
            return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the two required inputs. The setters reject null immediately, and build() rejects
     * any input that was never set.
     */
    public static final class Builder {
        private KartaPoiSdkDependency kartaPoiSdkDependency;

        private EditPlaceMapActivityModule editPlaceMapActivityModule;

        private Builder() {
        }

        public Builder editPlaceMapActivityModule(
            EditPlaceMapActivityModule editPlaceMapActivityModule) {
            // Passing null throws a NullPointerException here, at the setter, rather than later
            // inside build().
            this.editPlaceMapActivityModule = Preconditions.checkNotNull(editPlaceMapActivityModule);
            return this;
        }

        public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
            return this;
        }

        public EditPlaceActivityComponent build() {
            // Throws an IllegalStateException naming the class of the missing input. The component
            // is only constructed once both checks pass.
            Preconditions.checkBuilderRequirement(editPlaceMapActivityModule, EditPlaceMapActivityModule.class);
            Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
            return new DaggerEditPlaceActivityComponent(editPlaceMapActivityModule, kartaPoiSdkDependency);
        }
    }
}
