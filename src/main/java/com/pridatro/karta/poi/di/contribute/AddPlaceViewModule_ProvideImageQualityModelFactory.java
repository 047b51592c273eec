/*
 * Supplies ImageQualityModel from a KartaPoiMlComponent. get resolves the component through
 * componentProvider and passes it to the module's provideImageQualityModel. Nothing is stored
 * between calls, so each get asks the provider and the module again.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.ml.di.KartaPoiMlComponent;
import com.pridatro.karta.poi.ml.model.image.ImageQualityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideImageQualityModelFactory implements Factory<ImageQualityModel> {
  private final AddPlaceViewModule module;

  /**
   * Provides the ML component that the model is obtained from; it is resolved once per get call.
   */
  private final Provider<KartaPoiMlComponent> componentProvider;

  public AddPlaceViewModule_ProvideImageQualityModelFactory(
      AddPlaceViewModule module, Provider<KartaPoiMlComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public ImageQualityModel get() {
    return provideImageQualityModel(module, componentProvider.get());
  }

  public static AddPlaceViewModule_ProvideImageQualityModelFactory create(
      AddPlaceViewModule module, Provider<KartaPoiMlComponent> componentProvider) {
    return new AddPlaceViewModule_ProvideImageQualityModelFactory(module, componentProvider);
  }

  /**
   * Rejects a null model from the module with NullPointerException and the message below.
   */
  public static ImageQualityModel provideImageQualityModel(
      AddPlaceViewModule module, KartaPoiMlComponent component) {
    return Preconditions.checkNotNull(
        module.provideImageQualityModel(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
