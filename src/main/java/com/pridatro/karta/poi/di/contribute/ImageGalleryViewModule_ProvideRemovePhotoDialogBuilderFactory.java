/*
 * Supplies a CustomPopupDialog.Builder by delegating to the module's
 * provideRemovePhotoDialogBuilder, which takes no inputs; get() goes through the static method,
 * which callers may also use directly.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageGalleryViewModule_ProvideRemovePhotoDialogBuilderFactory implements Factory<CustomPopupDialog.Builder> {
    private final ImageGalleryViewModule module;

    public ImageGalleryViewModule_ProvideRemovePhotoDialogBuilderFactory(ImageGalleryViewModule module) {
        this.module = module;
    }

    @Override
    public CustomPopupDialog.Builder get() {
        // Nothing is cached, so each get() asks the module again.
        return provideRemovePhotoDialogBuilder(this.module);
    }

    public static ImageGalleryViewModule_ProvideRemovePhotoDialogBuilderFactory create(ImageGalleryViewModule module) {
        return new ImageGalleryViewModule_ProvideRemovePhotoDialogBuilderFactory(module);
    }

    public static CustomPopupDialog.Builder provideRemovePhotoDialogBuilder(ImageGalleryViewModule module) {
        // A null from the module is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideRemovePhotoDialogBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
