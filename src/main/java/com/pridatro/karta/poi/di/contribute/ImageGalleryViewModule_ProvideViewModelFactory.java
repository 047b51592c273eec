/*
 * Supplies the ImageGalleryViewModel by delegating to the module's provideViewModel, which takes
 * no inputs; the same static method serves both get() and direct callers.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageGalleryViewModule_ProvideViewModelFactory implements Factory<ImageGalleryViewModel> {
    private final ImageGalleryViewModule module;

    public ImageGalleryViewModule_ProvideViewModelFactory(ImageGalleryViewModule module) {
        this.module = module;
    }

    @Override
    public ImageGalleryViewModel get() {
        // The module is asked on every get(), so any reuse of one view model depends on the
        // module, not on this class.
        return provideViewModel(this.module);
    }

    public static ImageGalleryViewModule_ProvideViewModelFactory create(ImageGalleryViewModule module) {
        return new ImageGalleryViewModule_ProvideViewModelFactory(module);
    }

    public static ImageGalleryViewModel provideViewModel(ImageGalleryViewModule module) {
        // Null from the module fails here with NullPointerException.
        return Preconditions.checkNotNull(module.provideViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
