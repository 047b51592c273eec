/*
 * Supplies the PoiSubmissionEventTracker by resolving the Analytic provider and passing the result
 * to the module's providePoiSubmissionEventTracker. get() and the static method share that one
 * path, and a null tracker from the module ends in a NullPointerException.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapActivityModule_ProvidePoiSubmissionEventTrackerFactory implements Factory<PoiSubmissionEventTracker> {
    private final MapActivityModule module;
    private final Provider<Analytic> analyticProvider;

    public MapActivityModule_ProvidePoiSubmissionEventTrackerFactory(MapActivityModule module, Provider<Analytic> analyticProvider) {
        this.module = module;
        this.analyticProvider = analyticProvider;
    }

    @Override
    public PoiSubmissionEventTracker get() {
        // The Analytic provider is resolved on every call before the module runs, so each tracker
        // is built with whatever Analytic that provider yields at that moment.
        return providePoiSubmissionEventTracker(this.module, this.analyticProvider.get());
    }

    public static MapActivityModule_ProvidePoiSubmissionEventTrackerFactory create(MapActivityModule module, Provider<Analytic> analyticProvider) {
        return new MapActivityModule_ProvidePoiSubmissionEventTrackerFactory(module, analyticProvider);
    }

    public static PoiSubmissionEventTracker providePoiSubmissionEventTracker(MapActivityModule module, Analytic analytic) {
        return Preconditions.checkNotNull(module.providePoiSubmissionEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
    }
}
