/*
 * Supplies an ImageQualityModel by taking a KartaPoiMlComponent from its provider and passing it
 * to EditPhotoViewModule.provideImageQualityModel. The component input matches the output of the
 * KartaPoiMlComponent factory in this package, which derives it from an EditPhotoViewComponent.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.pridatro.karta.poi.ml.di.KartaPoiMlComponent;
import com.pridatro.karta.poi.ml.model.image.ImageQualityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPhotoViewModule_ProvideImageQualityModelFactory implements Factory<ImageQualityModel> {
    private final EditPhotoViewModule module;

    private final Provider<KartaPoiMlComponent> componentProvider;

    public EditPhotoViewModule_ProvideImageQualityModelFactory(EditPhotoViewModule module, Provider<KartaPoiMlComponent> componentProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
    }

    @Override
    public ImageQualityModel get() {
        return provideImageQualityModel(module, componentProvider.get());
    }

    public static EditPhotoViewModule_ProvideImageQualityModelFactory create(EditPhotoViewModule module, Provider<KartaPoiMlComponent> componentProvider) {
        return new EditPhotoViewModule_ProvideImageQualityModelFactory(module, componentProvider);
    }

    public static ImageQualityModel provideImageQualityModel(EditPhotoViewModule module, KartaPoiMlComponent component) {
        // A null model from the module raises a NullPointerException here instead of reaching the
        // image-quality use case.
        return Preconditions.checkNotNull(module.provideImageQualityModel(component), "Cannot return null from a non-@Nullable @Provides method");
    }
}
