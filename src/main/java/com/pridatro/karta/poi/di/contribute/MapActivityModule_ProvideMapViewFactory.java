/*
 * Builds the MapView from the geo-map dependency bundle, a MapActivityComponent, a Permission
 * helper and three analytics trackers, all drawn from providers and forwarded to the module's
 * provideMapView. The same MapActivityModule also provides the dependency bundle, the Permission
 * and each tracker, through the other MapActivityModule factories in this package. get() resolves
 * every provider and passes the values to the static provideMapView, which rejects a null result
 * with a NullPointerException.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker;
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker;
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;
import com.pridatro.karta.poi.presentation.map.MapView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapActivityModule_ProvideMapViewFactory implements Factory<MapView> {
    private final MapActivityModule module;
    private final Provider<GeoMapProviderDependencies> geoMapProviderDependenciesProvider;
    /**
     * Supplies a MapActivityComponent, which the module receives as the parameter named
     * dependency.
     */
    private final Provider<MapActivityComponent> dependencyProvider;
    private final Provider<Permission> permissionProvider;
    private final Provider<PoiSubmissionEventTracker> poiSubmissionEventTrackerProvider;
    private final Provider<PoiUpdateInformationEventTracker> poiUpdateInformationEventTrackerProvider;
    private final Provider<ReportProblemEventTracker> reportProblemEventTrackerProvider;

    public MapActivityModule_ProvideMapViewFactory(MapActivityModule module, Provider<GeoMapProviderDependencies> geoMapProviderDependenciesProvider, Provider<MapActivityComponent> dependencyProvider, Provider<Permission> permissionProvider, Provider<PoiSubmissionEventTracker> poiSubmissionEventTrackerProvider, Provider<PoiUpdateInformationEventTracker> poiUpdateInformationEventTrackerProvider, Provider<ReportProblemEventTracker> reportProblemEventTrackerProvider) {
        this.module = module;
        this.geoMapProviderDependenciesProvider = geoMapProviderDependenciesProvider;
        this.dependencyProvider = dependencyProvider;
        this.permissionProvider = permissionProvider;
        this.poiSubmissionEventTrackerProvider = poiSubmissionEventTrackerProvider;
        this.poiUpdateInformationEventTrackerProvider = poiUpdateInformationEventTrackerProvider;
        this.reportProblemEventTrackerProvider = reportProblemEventTrackerProvider;
    }

    @Override
    public MapView get() {
        // Seven values are gathered per call, in parameter order; with no caching here, each get()
        // can yield a new MapView and new trackers unless their providers reuse instances.
        return provideMapView(this.module, this.geoMapProviderDependenciesProvider.get(), this.dependencyProvider.get(), this.permissionProvider.get(), this.poiSubmissionEventTrackerProvider.get(), this.poiUpdateInformationEventTrackerProvider.get(), this.reportProblemEventTrackerProvider.get());
    }

    public static MapActivityModule_ProvideMapViewFactory create(MapActivityModule module, Provider<GeoMapProviderDependencies> geoMapProviderDependenciesProvider, Provider<MapActivityComponent> dependencyProvider, Provider<Permission> permissionProvider, Provider<PoiSubmissionEventTracker> poiSubmissionEventTrackerProvider, Provider<PoiUpdateInformationEventTracker> poiUpdateInformationEventTrackerProvider, Provider<ReportProblemEventTracker> reportProblemEventTrackerProvider) {
        // create is the static entry point alongside the constructor; both keep the providers
        // unresolved until get() runs.
        return new MapActivityModule_ProvideMapViewFactory(module, geoMapProviderDependenciesProvider, dependencyProvider, permissionProvider, poiSubmissionEventTrackerProvider, poiUpdateInformationEventTrackerProvider, reportProblemEventTrackerProvider);
    }

    public static MapView provideMapView(MapActivityModule module, GeoMapProviderDependencies geoMapProviderDependencies, MapActivityComponent dependency, Permission permission, PoiSubmissionEventTracker poiSubmissionEventTracker, PoiUpdateInformationEventTracker poiUpdateInformationEventTracker, ReportProblemEventTracker reportProblemEventTracker) {
        // checkNotNull converts a null MapView from the module into an immediate
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideMapView(geoMapProviderDependencies, dependency, permission, poiSubmissionEventTracker, poiUpdateInformationEventTracker, reportProblemEventTracker), "Cannot return null from a non-@Nullable @Provides method");
    }
}
