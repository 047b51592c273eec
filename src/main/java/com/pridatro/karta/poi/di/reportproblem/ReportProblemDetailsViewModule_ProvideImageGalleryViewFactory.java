/*
 * Provides an ImageGalleryView built from the details view component. The component comes from a
 * Provider and is handed to the details view module, and a null gallery view is rejected. get()
 * resolves the component per call and delegates to the static method.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemDetailsViewModule_ProvideImageGalleryViewFactory implements Factory<ImageGalleryView> {
  private final ReportProblemDetailsViewModule module;

  private final Provider<ReportProblemDetailsViewComponent> dependencyProvider;

  public ReportProblemDetailsViewModule_ProvideImageGalleryViewFactory(
      ReportProblemDetailsViewModule module,
      Provider<ReportProblemDetailsViewComponent> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ImageGalleryView get() {
    // The component is read on every call instead of once at construction.
    return provideImageGalleryView(module, dependencyProvider.get());
  }

  public static ReportProblemDetailsViewModule_ProvideImageGalleryViewFactory create(
      ReportProblemDetailsViewModule module,
      Provider<ReportProblemDetailsViewComponent> dependencyProvider) {
    return new ReportProblemDetailsViewModule_ProvideImageGalleryViewFactory(module, dependencyProvider);
  }

  public static ImageGalleryView provideImageGalleryView(ReportProblemDetailsViewModule instance,
      ReportProblemDetailsViewComponent dependency) {
    // The module receives the whole component and picks whatever it needs from it to build the
    // gallery view.
    ImageGalleryView provided = instance.provideImageGalleryView(dependency);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
