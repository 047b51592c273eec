/*
 * Builds a SearchPoiUseCase for Dagger from a CrowdsourcingRepo and a Logger. The two providers
 * are stored but not read until get() runs. On every call, get() pulls one value from each
 * provider and passes them, with the module, to the static provideSearchPoiUseCase. Nothing is
 * cached here, so any reuse must come from the providers or from a DoubleCheck wrapped around this
 * factory.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.usecase.SearchPoiUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiViewModule_ProvideSearchPoiUseCaseFactory implements Factory<SearchPoiUseCase> {
    private final SearchPoiViewModule module;

    private final Provider<CrowdsourcingRepo> crowdsourcingRepoProvider;

    private final Provider<Logger> loggerProvider;

    public SearchPoiViewModule_ProvideSearchPoiUseCaseFactory(SearchPoiViewModule module,
                                                              Provider<CrowdsourcingRepo> crowdsourcingRepoProvider, Provider<Logger> loggerProvider) {
        this.module = module;
        this.crowdsourcingRepoProvider = crowdsourcingRepoProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public SearchPoiUseCase get() {
        // Java evaluates arguments left to right, so the repo is resolved before the logger.
        // Whether the result is shared depends only on the module method and on any wrapper around
        // this factory.
        return provideSearchPoiUseCase(module, crowdsourcingRepoProvider.get(), loggerProvider.get());
    }

    public static SearchPoiViewModule_ProvideSearchPoiUseCaseFactory create(SearchPoiViewModule module,
                                                                            Provider<CrowdsourcingRepo> crowdsourcingRepoProvider, Provider<Logger> loggerProvider) {
        return new SearchPoiViewModule_ProvideSearchPoiUseCaseFactory(module, crowdsourcingRepoProvider, loggerProvider);
    }

    public static SearchPoiUseCase provideSearchPoiUseCase(SearchPoiViewModule instance,
                                                           CrowdsourcingRepo crowdsourcingRepo, Logger logger) {
        // A null from the module method raises NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNull(instance.provideSearchPoiUseCase(crowdsourcingRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
    }
}
