/*
 * Builds an ImageGalleryView by passing the VerifyPlaceDetailsViewComponent from
 * dependencyProvider into VerifyPlaceDetailsViewModule.provideImageGalleryView. The provider is
 * stored at construction and resolved only inside get(), and each call fetches the component again
 * before the module runs. The static provideImageGalleryView carries the non-null check shared by
 * both paths.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPlaceDetailsViewModule_ProvideImageGalleryViewFactory implements Factory<ImageGalleryView> {
  private final VerifyPlaceDetailsViewModule module;

  /**
   * Source of the component the gallery view is built from; it is resolved on each get(), not when
   * it is stored.
   */
  private final Provider<VerifyPlaceDetailsViewComponent> dependencyProvider;

  public VerifyPlaceDetailsViewModule_ProvideImageGalleryViewFactory(
      VerifyPlaceDetailsViewModule module,
      Provider<VerifyPlaceDetailsViewComponent> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ImageGalleryView get() {
    return provideImageGalleryView(module, dependencyProvider.get());
  }

  public static VerifyPlaceDetailsViewModule_ProvideImageGalleryViewFactory create(
      VerifyPlaceDetailsViewModule module,
      Provider<VerifyPlaceDetailsViewComponent> dependencyProvider) {
    return new VerifyPlaceDetailsViewModule_ProvideImageGalleryViewFactory(module, dependencyProvider);
  }

  public static ImageGalleryView provideImageGalleryView(VerifyPlaceDetailsViewModule instance,
      VerifyPlaceDetailsViewComponent dependency) {
    return Preconditions.checkNotNull(instance.provideImageGalleryView(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
