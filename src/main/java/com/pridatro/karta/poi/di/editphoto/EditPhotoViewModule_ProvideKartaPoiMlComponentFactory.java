/*
 * Supplies a KartaPoiMlComponent by handing an EditPhotoViewComponent to
 * EditPhotoViewModule.provideKartaPoiMlComponent. The image-quality and OCR model factories in
 * this package take this component type as input, so both models rest on this step.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.pridatro.karta.poi.ml.di.KartaPoiMlComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPhotoViewModule_ProvideKartaPoiMlComponentFactory implements Factory<KartaPoiMlComponent> {
    private final EditPhotoViewModule module;

    private final Provider<EditPhotoViewComponent> componentProvider;

    public EditPhotoViewModule_ProvideKartaPoiMlComponentFactory(EditPhotoViewModule module, Provider<EditPhotoViewComponent> componentProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
    }

    @Override
    public KartaPoiMlComponent get() {
        // The view component is requested anew on each call, so a new ML component may be built
        // each time unless that provider or the module reuses one.
        return provideKartaPoiMlComponent(module, componentProvider.get());
    }

    public static EditPhotoViewModule_ProvideKartaPoiMlComponentFactory create(EditPhotoViewModule module, Provider<EditPhotoViewComponent> componentProvider) {
        return new EditPhotoViewModule_ProvideKartaPoiMlComponentFactory(module, componentProvider);
    }

    public static KartaPoiMlComponent provideKartaPoiMlComponent(EditPhotoViewModule module, EditPhotoViewComponent component) {
        // A null component from the module raises a NullPointerException here.
        return Preconditions.checkNotNull(module.provideKartaPoiMlComponent(component), "Cannot return null from a non-@Nullable @Provides method");
    }
}
