/*
 * Wires the report-problem details screen's dependencies with Dagger: a Builder collects a
 * ReportProblemDetailsActivityModule and a KartaPoiSdkDependency, and the constructor stores the
 * dependency and builds the provider graph in initialize. Most accessor methods forward straight
 * to KartaPoiSdkDependency and throw a NullPointerException if it returns null. The event tracker,
 * permission and details view instead come from module factories wrapped in DoubleCheck, so each
 * is created at most once per component. inject gives the activity a lazy handle to the view, and
 * the component passes itself into the view factory as a Provider.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.google.gson.Gson;
import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.di.KartaPoiSdkDependency;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsActivity;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsActivity_MembersInjector;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsView;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReportProblemDetailsActivityComponent implements ReportProblemDetailsActivityComponent {
    /**
     * Kept so the forwarding accessors can query it after construction; initialize uses the
     * constructor parameter directly.
     */
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    /**
     * Cached provider: the first get builds the tracker from the module and the analytics
     * provider, and later calls reuse that instance.
     */
    private Provider<ReportProblemEventTracker> provideReportProblemEventTrackerProvider;

    /**
     * Not cached, so every get asks the dependency again.
     */
    private Provider<Analytic> provideAnalyticsProvider;

    private Provider<Permission> providePermissionProvider;

    /**
     * Wraps this component; its get always returns the same instance.
     */
    private Provider<ReportProblemDetailsActivityComponent> reportProblemDetailsActivityComponentProvider;

    private Provider<ReportProblemDetailsView> provideReportProblemDetailsViewProvider;

    private DaggerReportProblemDetailsActivityComponent(
        ReportProblemDetailsActivityModule reportProblemDetailsActivityModuleParam, KartaPoiSdkDependency kartaPoiSdkDependencyParam) {

        this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
        initialize(reportProblemDetailsActivityModuleParam, kartaPoiSdkDependencyParam);
    }

    public static Builder builder() {
        return new Builder();
    }


    @SuppressWarnings("unchecked")
    private void initialize(final ReportProblemDetailsActivityModule reportProblemDetailsActivityModuleParam, final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
        // The analytics provider is assigned inside the argument list, so the field and the
        // tracker factory share one provider object.
        this.provideReportProblemEventTrackerProvider = DoubleCheck.provider(ReportProblemDetailsActivityModule_ProvideReportProblemEventTrackerFactory.create(
                reportProblemDetailsActivityModuleParam, this.provideAnalyticsProvider = new com_pridatro_karta_poi_di_KartaPoiSdkDependency_provideAnalytics(kartaPoiSdkDependencyParam)));
        // Wrapping this before the constructor finishes works because the reference is only handed
        // out when get is called, which happens once the view is created.
        this.reportProblemDetailsActivityComponentProvider = InstanceFactory.create((ReportProblemDetailsActivityComponent)this);

        // Must be assigned before the view provider below, because that factory captures this
        // field's current value.
        this.providePermissionProvider = DoubleCheck.provider(ReportProblemDetailsActivityModule_ProvidePermissionFactory.create(reportProblemDetailsActivityModuleParam));
        // Order matters: the permission and component providers are read here, and if they were
        // assigned later the factory would capture null.
        this.provideReportProblemDetailsViewProvider
                = DoubleCheck.provider(ReportProblemDetailsActivityModule_ProvideReportProblemDetailsViewFactory.create(
                        reportProblemDetailsActivityModuleParam,
                        providePermissionProvider,
                        (Provider<ReportProblemDetailsActivityComponent>)reportProblemDetailsActivityComponentProvider)
        );
    }

    @Override
    public CrowdsourcingRepo crowdSourcingRepo() {
        // The same null check guards every accessor that forwards to the dependency, so a null
        // from the dependency fails here with a NullPointerException instead of reaching the
        // caller.
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideCrowdsourcingRepo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GeoCollectionRepo geoCollectionRepo() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGeoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
    }


    @Override
    public Gson gson() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGson(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Logger logger() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ExperimentalVariables experimentalVariables() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AccessTokenProvider provideAccessTokenProvider() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.tokenProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LocationKitManager location() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLocationKitManager(), "Cannot return null from a non-@Nullable component method");
    }


    @Override
    public ReportProblemEventTracker reportProblemEventTracker() {
        // The first call creates the tracker; later calls return the cached one.
        return provideReportProblemEventTrackerProvider.get();
    }


    @Override
    public Permission providePermission() {
        // Backed by DoubleCheck, so every caller gets the same Permission instance.
        return providePermissionProvider.get();
    }

    @Override
    public Analytic provideAnalytics() {
        // Calls the dependency directly on each call rather than going through
        // provideAnalyticsProvider; the result is the same source without caching.
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public String provideClientName() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(ReportProblemDetailsActivity reportProblemDetailsActivityModuleParam) {
        // The activity returned by the helper is discarded.
        injectReportProblemDetailsActivity(reportProblemDetailsActivityModuleParam);
    }


    /**
     * DoubleCheck.lazy over an already cached provider means every Lazy handed out by this
     * component resolves to the same view instance, built only on first access.
     */
    private ReportProblemDetailsActivity injectReportProblemDetailsActivity(ReportProblemDetailsActivity reportProblemDetailsActivityModuleParam) {
        ReportProblemDetailsActivity_MembersInjector.injectReportProblemDetailsView(reportProblemDetailsActivityModuleParam, DoubleCheck.lazy(provideReportProblemDetailsViewProvider));
        return reportProblemDetailsActivityModuleParam;
    }

    public static final class Builder {

        private KartaPoiSdkDependency kartaPoiSdkDependency;

        private ReportProblemDetailsActivityModule reportProblemDetailsActivityModule;

        private Builder() {
        }

        public Builder reportProblemDetailsActivityModule(ReportProblemDetailsActivityModule reportProblemDetailsActivityModule) {
            // Setters reject null at once, so build only has to check whether a value was never
            // set.
            this.reportProblemDetailsActivityModule = Preconditions.checkNotNull(reportProblemDetailsActivityModule);
            return this;
        }

        public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
            this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
            return this;
        }

        /**
         * Throws IllegalStateException if either the module or the dependency was never supplied.
         */
        public ReportProblemDetailsActivityComponent build() {
            Preconditions.checkBuilderRequirement(reportProblemDetailsActivityModule, ReportProblemDetailsActivityModule.class);
            Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
            return new DaggerReportProblemDetailsActivityComponent(reportProblemDetailsActivityModule, kartaPoiSdkDependency);
        }
    }


    /**
     * Adapts the dependency's provideAnalytics method to the Provider interface so it can feed the
     * tracker factory; it does no caching, so each get calls through.
     */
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
}
