/*
 * Supplies the PoiUpdateInformationEventTracker: get() resolves the Analytic provider and hands it
 * to the module's providePoiUpdateInformationEventTracker through the static method, which callers
 * may use directly with an Analytic in hand.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapActivityModule_ProvidePoiUpdateInformationEventTrackerFactory implements Factory<PoiUpdateInformationEventTracker> {
    private final MapActivityModule module;
    private final Provider<Analytic> analyticProvider;

    public MapActivityModule_ProvidePoiUpdateInformationEventTrackerFactory(MapActivityModule module, Provider<Analytic> analyticProvider) {
        this.module = module;
        this.analyticProvider = analyticProvider;
    }

    @Override
    public PoiUpdateInformationEventTracker get() {
        // Analytic is fetched anew on each call; reuse of one instance depends on how that
        // provider is bound.
        return providePoiUpdateInformationEventTracker(this.module, this.analyticProvider.get());
    }

    public static MapActivityModule_ProvidePoiUpdateInformationEventTrackerFactory create(MapActivityModule module, Provider<Analytic> analyticProvider) {
        return new MapActivityModule_ProvidePoiUpdateInformationEventTrackerFactory(module, analyticProvider);
    }

    public static PoiUpdateInformationEventTracker providePoiUpdateInformationEventTracker(MapActivityModule module, Analytic analytic) {
        // A null tracker from the module raises NullPointerException with this message rather than
        // reaching the injection site.
        return Preconditions.checkNotNull(module.providePoiUpdateInformationEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
    }
}
