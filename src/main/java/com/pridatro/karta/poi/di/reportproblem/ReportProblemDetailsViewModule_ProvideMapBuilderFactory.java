/*
 * Supplies a MapActivity.Builder from the details view module with no inputs. A null builder
 * throws before it can be returned.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.presentation.map.MapActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportProblemDetailsViewModule_ProvideMapBuilderFactory implements Factory<MapActivity.Builder> {
  private final ReportProblemDetailsViewModule module;

  public ReportProblemDetailsViewModule_ProvideMapBuilderFactory(
      ReportProblemDetailsViewModule module) {
    this.module = module;
  }

  @Override
  public MapActivity.Builder get() {
    return provideMapBuilder(module);
  }

  public static ReportProblemDetailsViewModule_ProvideMapBuilderFactory create(
      ReportProblemDetailsViewModule module) {
    return new ReportProblemDetailsViewModule_ProvideMapBuilderFactory(module);
  }

  public static MapActivity.Builder provideMapBuilder(ReportProblemDetailsViewModule instance) {
    // Creation is entirely up to the module, and this class only enforces a non-null result.
    MapActivity.Builder provided = instance.provideMapBuilder();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
