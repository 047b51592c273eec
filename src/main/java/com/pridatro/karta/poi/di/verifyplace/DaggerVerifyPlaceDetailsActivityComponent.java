/*
 * Wires VerifyPlaceDetailsActivity. Builder.build() requires a VerifyPlaceDetailsActivityModule
 * and a KartaPoiSdkDependency. initialize() creates a memoized Permission and a memoized
 * VerifyPlaceDetailsView, whose factory receives the module, the component itself and that
 * permission. inject() gives the activity a Lazy over the view, so the view is built on the first
 * Lazy.get(). Every accessor except providePermission() calls the SDK dependency on each call and
 * rejects null; providePermission() returns the cached instance.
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
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceDetailsActivity;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceDetailsActivity_MembersInjector;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceDetailsView;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVerifyPlaceDetailsActivityComponent implements VerifyPlaceDetailsActivityComponent {
    /**
     * DoubleCheck keeps one Permission per component, shared by providePermission() and the
     * details view.
     */
    private Provider<Permission> providePermissionProvider;

    /**
     * Lets the details view factory receive this component. The reference is read only when the
     * view is built, after the constructor has returned.
     */
    private Provider<VerifyPlaceDetailsActivityComponent> verifyPlaceDetailsActivityComponentProvider;

    private Provider<VerifyPlaceDetailsView> provideDetailsViewProvider;

    /**
     * Read by every accessor except providePermission(); it is set before initialize() runs.
     */
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    private DaggerVerifyPlaceDetailsActivityComponent(VerifyPlaceDetailsActivityModule verifyPlaceDetailsActivityModuleParam, KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
        this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
        initialize(verifyPlaceDetailsActivityModuleParam, kartaPoiSdkDependencyParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The permission and self providers must be assigned before the view factory is created,
     * because the factory receives their current field values.
     */
    private void initialize(final VerifyPlaceDetailsActivityModule verifyPlaceDetailsActivityModuleParam, final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
        this.providePermissionProvider = DoubleCheck.provider(VerifyPlaceDetailsActivityModule_ProvidePermissionFactory.create(verifyPlaceDetailsActivityModuleParam));
        // InstanceFactory wraps this component as it is being constructed.
        this.verifyPlaceDetailsActivityComponentProvider = InstanceFactory.create(this);
        this.provideDetailsViewProvider = DoubleCheck.provider(VerifyPlaceDetailsActivityModule_ProvideDetailsViewFactory.create(verifyPlaceDetailsActivityModuleParam, verifyPlaceDetailsActivityComponentProvider, providePermissionProvider));
    }

    @Override
    public Gson gson() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGson(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CrowdsourcingRepo crowdSourcingRepo() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideCrowdsourcingRepo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Permission providePermission() {
        return providePermissionProvider.get();
    }

    /**
     * Exposes the SDK's tokenProvider() under the name this interface declares, fetched again on
     * every call.
     */
    @Override
    public AccessTokenProvider provideAccessTokenProvider() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.tokenProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Logger logger() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Not cached: each call asks the SDK dependency again.
     */
    @Override
    public LocationKitManager location() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLocationKitManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ExperimentalVariables experimentalVariables() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Analytic provideAnalytics() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GeoCollectionRepo geoCollectionRepo() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGeoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public String provideClientName() {
        return Preconditions.checkNotNull(kartaPoiSdkDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Only the view is injected, and nothing is built until the activity calls get() on the Lazy.
     */
    @Override
    public void inject(VerifyPlaceDetailsActivity verifyPlaceDetailsActivity) {
        injectVerifyPlaceDetailsActivity(verifyPlaceDetailsActivity);
    }

    private VerifyPlaceDetailsActivity injectVerifyPlaceDetailsActivity(VerifyPlaceDetailsActivity instance) {
        // The provider is already a DoubleCheck, so every Lazy handed out resolves to the
        // component's single view.
        VerifyPlaceDetailsActivity_MembersInjector.injectVerifyPlaceDetailsView(instance, DoubleCheck.lazy(provideDetailsViewProvider));
        return instance;
    }

    /**
     * Both setters null-check eagerly, so a null argument fails at the setter rather than in
     * build().
     */
    public static final class Builder {
        private VerifyPlaceDetailsActivityModule verifyPlaceDetailsActivityModule;

        private KartaPoiSdkDependency kartaPoiSdkDependency;

        private Builder() {
        }

        public Builder verifyPlaceDetailsActivityModule(VerifyPlaceDetailsActivityModule verifyPlaceDetailsActivityModuleParam) {
            this.verifyPlaceDetailsActivityModule = Preconditions.checkNotNull(verifyPlaceDetailsActivityModuleParam);
            return this;
        }

        public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
            this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependencyParam);
            return this;
        }

        /**
         * Throws IllegalStateException naming whichever input was never set, before any provider
         * is created.
         */
        public VerifyPlaceDetailsActivityComponent build() {
            Preconditions.checkBuilderRequirement(verifyPlaceDetailsActivityModule, VerifyPlaceDetailsActivityModule.class);
            Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
            return new DaggerVerifyPlaceDetailsActivityComponent(verifyPlaceDetailsActivityModule, kartaPoiSdkDependency);
        }
    }
}
