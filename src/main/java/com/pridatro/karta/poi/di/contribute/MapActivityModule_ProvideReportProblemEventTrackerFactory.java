/*
 * Supplies the ReportProblemEventTracker by passing the Analytic from its provider into the
 * module's provideReportProblemEventTracker, in the same shape as the two other tracker factories
 * in this package.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapActivityModule_ProvideReportProblemEventTrackerFactory implements Factory<ReportProblemEventTracker> {
    private final MapActivityModule module;
    private final Provider<Analytic> analyticProvider;

    public MapActivityModule_ProvideReportProblemEventTrackerFactory(MapActivityModule module, Provider<Analytic> analyticProvider) {
        this.module = module;
        this.analyticProvider = analyticProvider;
    }

    @Override
    public ReportProblemEventTracker get() {
        // Each get() resolves Analytic and asks the module again, as this class holds no instance
        // of its own.
        return provideReportProblemEventTracker(this.module, this.analyticProvider.get());
    }

    public static MapActivityModule_ProvideReportProblemEventTrackerFactory create(MapActivityModule module, Provider<Analytic> analyticProvider) {
        return new MapActivityModule_ProvideReportProblemEventTrackerFactory(module, analyticProvider);
    }

    public static ReportProblemEventTracker provideReportProblemEventTracker(MapActivityModule module, Analytic analytic) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideReportProblemEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
    }
}
