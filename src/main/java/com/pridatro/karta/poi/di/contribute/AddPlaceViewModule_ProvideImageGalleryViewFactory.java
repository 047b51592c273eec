/*
 * Supplies ImageGalleryView by resolving an AddPlaceViewComponent and passing it to the module's
 * provideImageGalleryView. The component comes through a Provider, so it is looked up each time
 * get runs rather than captured at construction.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideImageGalleryViewFactory implements Factory<ImageGalleryView> {
  private final AddPlaceViewModule module;

  /**
   * Source of the component that is handed to the module as the gallery view's dependency.
   */
  private final Provider<AddPlaceViewComponent> dependencyProvider;

  public AddPlaceViewModule_ProvideImageGalleryViewFactory(
      AddPlaceViewModule module, Provider<AddPlaceViewComponent> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ImageGalleryView get() {
    return provideImageGalleryView(module, dependencyProvider.get());
  }

  public static AddPlaceViewModule_ProvideImageGalleryViewFactory create(
      AddPlaceViewModule module, Provider<AddPlaceViewComponent> dependencyProvider) {
    return new AddPlaceViewModule_ProvideImageGalleryViewFactory(module, dependencyProvider);
  }

  /**
   * Takes the same path as get, for callers that already hold the component. A null from the
   * module is rejected with NullPointerException.
   */
  public static ImageGalleryView provideImageGalleryView(
      AddPlaceViewModule module, AddPlaceViewComponent dependency) {
    return Preconditions.checkNotNull(
        module.provideImageGalleryView(dependency),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
