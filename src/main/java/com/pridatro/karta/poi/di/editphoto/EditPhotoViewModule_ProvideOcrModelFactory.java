/*
 * Supplies an OcrModel from a KartaPoiMlComponent. It follows the same steps as the image-quality
 * model factory, but calls EditPhotoViewModule.provideOcrModel instead.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.pridatro.karta.poi.ml.di.KartaPoiMlComponent;
import com.pridatro.karta.poi.ml.model.ocr.OcrModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPhotoViewModule_ProvideOcrModelFactory implements Factory<OcrModel> {
    private final EditPhotoViewModule module;

    private final Provider<KartaPoiMlComponent> componentProvider;

    public EditPhotoViewModule_ProvideOcrModelFactory(EditPhotoViewModule module, Provider<KartaPoiMlComponent> componentProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
    }

    @Override
    public OcrModel get() {
        // The component provider is asked on every get, and its result goes straight to the static
        // method.
        return provideOcrModel(module, componentProvider.get());
    }

    public static EditPhotoViewModule_ProvideOcrModelFactory create(EditPhotoViewModule module, Provider<KartaPoiMlComponent> componentProvider) {
        return new EditPhotoViewModule_ProvideOcrModelFactory(module, componentProvider);
    }

    public static OcrModel provideOcrModel(EditPhotoViewModule module, KartaPoiMlComponent component) {
        // A null model from the module fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideOcrModel(component), "Cannot return null from a non-@Nullable @Provides method");
    }
}
