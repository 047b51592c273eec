/*
 * Provides the FrameLayout map view straight from the module's provideMapView with no other
 * inputs, so every get() asks the module again.
 */
package com.pridatro.karta.poi.di.reportproblem;

import android.widget.FrameLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportProblemDetailsViewModule_ProvideMapViewFactory implements Factory<FrameLayout> {
  private final ReportProblemDetailsViewModule module;

  public ReportProblemDetailsViewModule_ProvideMapViewFactory(
      ReportProblemDetailsViewModule module) {
    this.module = module;
  }

  @Override
  public FrameLayout get() {
    return provideMapView(module);
  }

  public static ReportProblemDetailsViewModule_ProvideMapViewFactory create(
      ReportProblemDetailsViewModule module) {
    return new ReportProblemDetailsViewModule_ProvideMapViewFactory(module);
  }

  public static FrameLayout provideMapView(ReportProblemDetailsViewModule instance) {
    // A null view becomes a NullPointerException carrying this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideMapView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
