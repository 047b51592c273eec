/*
 * Assembles the GeoMapProviderDependencies bundle by resolving six inputs (a location manager, a
 * logger, an access-token source, experiment variables, analytics and a client name string) and
 * passing them to the module's provideGeoMapProviderDependencies. get() resolves the providers and
 * hands the values to the static method of the same name, which can also be called with values
 * already in hand. A null bundle from the module is rejected with a NullPointerException.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapActivityModule_ProvideGeoMapProviderDependenciesFactory implements Factory<GeoMapProviderDependencies> {
    private final MapActivityModule module;
    private final Provider<LocationKitManager> locationKitManagerProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<AccessTokenProvider> accessTokenProvider;
    private final Provider<ExperimentalVariables> experimentalVariablesProvider;
    private final Provider<Analytic> analyticProvider;
    /**
     * The client name is injected as a plain String, so the graph must hold a binding that
     * supplies it.
     */
    private final Provider<String> clientNameProvider;

    public MapActivityModule_ProvideGeoMapProviderDependenciesFactory(MapActivityModule module, Provider<LocationKitManager> locationKitManagerProvider, Provider<Logger> loggerProvider, Provider<AccessTokenProvider> accessTokenProvider, Provider<ExperimentalVariables> experimentalVariablesProvider, Provider<Analytic> analyticProvider, Provider<String> clientNameProvider) {
        this.module = module;
        this.locationKitManagerProvider = locationKitManagerProvider;
        this.loggerProvider = loggerProvider;
        this.accessTokenProvider = accessTokenProvider;
        this.experimentalVariablesProvider = experimentalVariablesProvider;
        this.analyticProvider = analyticProvider;
        this.clientNameProvider = clientNameProvider;
    }

    @Override
    public GeoMapProviderDependencies get() {
        // All six providers are resolved on each call, left to right, before the module runs, so
        // an exception from any provider stops construction before the module is invoked.
        return provideGeoMapProviderDependencies(this.module, this.locationKitManagerProvider.get(), this.loggerProvider.get(), this.accessTokenProvider.get(), this.experimentalVariablesProvider.get(), this.analyticProvider.get(), this.clientNameProvider.get());
    }

    public static MapActivityModule_ProvideGeoMapProviderDependenciesFactory create(MapActivityModule module, Provider<LocationKitManager> locationKitManagerProvider, Provider<Logger> loggerProvider, Provider<AccessTokenProvider> accessTokenProvider, Provider<ExperimentalVariables> experimentalVariablesProvider, Provider<Analytic> analyticProvider, Provider<String> clientNameProvider) {
        return new MapActivityModule_ProvideGeoMapProviderDependenciesFactory(module, locationKitManagerProvider, loggerProvider, accessTokenProvider, experimentalVariablesProvider, analyticProvider, clientNameProvider);
    }

    public static GeoMapProviderDependencies provideGeoMapProviderDependencies(MapActivityModule module, LocationKitManager locationKitManager, Logger logger, AccessTokenProvider accessTokenProvider, ExperimentalVariables experimentalVariables, Analytic analytic, String clientName) {
        // Argument order here must match the module method's parameter list; the message is what
        // the NullPointerException carries when the module returns null.
        return Preconditions.checkNotNull(module.provideGeoMapProviderDependencies(locationKitManager, logger, accessTokenProvider, experimentalVariables, analytic, clientName), "Cannot return null from a non-@Nullable @Provides method");
    }
}
