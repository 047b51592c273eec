/*
 * Supplies an ImageGalleryAdapter by pulling a logger, the gallery view model, a help-content
 * builder and experiment variables from their providers and passing them to the module's
 * provideImageGalleryAdapter method. The instance get() resolves all four providers, then
 * delegates to the static provideImageGalleryAdapter, which other code can also call directly with
 * values already in hand. That static method turns a null result from the module into a
 * NullPointerException instead of handing null to an injection site.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryAdapter;
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryViewModel;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageGalleryViewModule_ProvideImageGalleryAdapterFactory implements Factory<ImageGalleryAdapter> {
    private final ImageGalleryViewModule module;
    private final Provider<Logger> loggerProvider;
    private final Provider<ImageGalleryViewModel> imageGalleryViewModelProvider;
    /**
     * Supplies the HelpContentActivity.Builder that reaches the module under the parameter name
     * helpExample.
     */
    private final Provider<HelpContentActivity.Builder> helpExampleProvider;
    private final Provider<ExperimentalVariables> experimentationProvider;

    public ImageGalleryViewModule_ProvideImageGalleryAdapterFactory(ImageGalleryViewModule module, Provider<Logger> loggerProvider, Provider<ImageGalleryViewModel> imageGalleryViewModelProvider, Provider<HelpContentActivity.Builder> helpExampleProvider, Provider<ExperimentalVariables> experimentationProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.imageGalleryViewModelProvider = imageGalleryViewModelProvider;
        this.helpExampleProvider = helpExampleProvider;
        this.experimentationProvider = experimentationProvider;
    }

    @Override
    public ImageGalleryAdapter get() {
        // Each call resolves every provider anew, in parameter order, and nothing is cached here,
        // so whether repeated calls share an adapter or its inputs depends on the providers and
        // the module.
        return provideImageGalleryAdapter(this.module, this.loggerProvider.get(), this.imageGalleryViewModelProvider.get(), this.helpExampleProvider.get(), this.experimentationProvider.get());
    }

    public static ImageGalleryViewModule_ProvideImageGalleryAdapterFactory create(ImageGalleryViewModule module, Provider<Logger> loggerProvider, Provider<ImageGalleryViewModel> imageGalleryViewModelProvider, Provider<HelpContentActivity.Builder> helpExampleProvider, Provider<ExperimentalVariables> experimentationProvider) {
        return new ImageGalleryViewModule_ProvideImageGalleryAdapterFactory(module, loggerProvider, imageGalleryViewModelProvider, helpExampleProvider, experimentationProvider);
    }

    public static ImageGalleryAdapter provideImageGalleryAdapter(ImageGalleryViewModule module, Logger logger, ImageGalleryViewModel imageGalleryViewModel, HelpContentActivity.Builder helpExample, ExperimentalVariables experimentation) {
        // If the module returns null, checkNotNull throws NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideImageGalleryAdapter(logger, imageGalleryViewModel, helpExample, experimentation), "Cannot return null from a non-@Nullable @Provides method");
    }
}
