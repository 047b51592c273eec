/*
 * Builds an OcrModel for Dagger by passing a KartaPoiMlComponent to
 * AddPlaceViewModule.provideOcrModel. get first resolves the component provider. It then hands the
 * component to the static provideOcrModel, which calls the module and rejects a null model.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.ml.di.KartaPoiMlComponent;
import com.pridatro.karta.poi.ml.model.ocr.OcrModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideOcrModelFactory implements Factory<OcrModel> {
  private final AddPlaceViewModule module;

  private final Provider<KartaPoiMlComponent> componentProvider;

  public AddPlaceViewModule_ProvideOcrModelFactory(AddPlaceViewModule module,
      Provider<KartaPoiMlComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public OcrModel get() {
    // The component is requested on every get call, so whether callers share one component depends
    // entirely on how componentProvider was built.
    return provideOcrModel(module, componentProvider.get());
  }

  public static AddPlaceViewModule_ProvideOcrModelFactory create(AddPlaceViewModule module,
      Provider<KartaPoiMlComponent> componentProvider) {
    return new AddPlaceViewModule_ProvideOcrModelFactory(module, componentProvider);
  }

  public static OcrModel provideOcrModel(AddPlaceViewModule instance, KartaPoiMlComponent component) {
    // Preconditions.checkNotNull throws NullPointerException with this message on null, so a
    // caller of this method never receives a null OcrModel.
    return Preconditions.checkNotNull(instance.provideOcrModel(component), "Cannot return null from a non-@Nullable @Provides method");
  }
}
