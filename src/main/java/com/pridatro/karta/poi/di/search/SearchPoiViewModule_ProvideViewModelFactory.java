/*
 * Creates SearchPoiViewModel instances for Dagger by passing a SearchPoiUseCase and a Logger to
 * SearchPoiViewModule.provideViewModel. Dependencies arrive as providers and are resolved only
 * when get() runs, so building this factory creates neither the use case nor the view model. Each
 * get() resolves both dependencies and calls the module again.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiViewModel;
import com.pridatro.karta.poi.usecase.SearchPoiUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiViewModule_ProvideViewModelFactory implements Factory<SearchPoiViewModel> {
    private final SearchPoiViewModule module;

    private final Provider<SearchPoiUseCase> searchPoiUseCaseProvider;

    private final Provider<Logger> loggerProvider;

    public SearchPoiViewModule_ProvideViewModelFactory(SearchPoiViewModule module,
                                                       Provider<SearchPoiUseCase> searchPoiUseCaseProvider, Provider<Logger> loggerProvider) {
        this.module = module;
        this.searchPoiUseCaseProvider = searchPoiUseCaseProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public SearchPoiViewModel get() {
        // Resolving the use case runs its provider's own chain, so any failure in that chain
        // surfaces from this get().
        return provideViewModel(module, searchPoiUseCaseProvider.get(), loggerProvider.get());
    }

    public static SearchPoiViewModule_ProvideViewModelFactory create(SearchPoiViewModule module,
                                                                     Provider<SearchPoiUseCase> searchPoiUseCaseProvider, Provider<Logger> loggerProvider) {
        return new SearchPoiViewModule_ProvideViewModelFactory(module, searchPoiUseCaseProvider, loggerProvider);
    }

    public static SearchPoiViewModel provideViewModel(SearchPoiViewModule instance,
                                                      SearchPoiUseCase searchPoiUseCase, Logger logger) {
        // The static path applies the same null check, so direct callers get a
        // NullPointerException rather than a null view model.
        return Preconditions.checkNotNull(instance.provideViewModel(searchPoiUseCase, logger), "Cannot return null from a non-@Nullable @Provides method");
    }
}
