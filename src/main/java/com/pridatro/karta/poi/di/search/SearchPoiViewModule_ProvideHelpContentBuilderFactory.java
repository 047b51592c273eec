/*
 * Supplies a HelpContentActivity.Builder to Dagger by calling
 * SearchPoiViewModule.provideHelpContentBuilder. get() and the static helpers share that one
 * module call, and a null result is rejected.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPoiViewModule_ProvideHelpContentBuilderFactory implements Factory<HelpContentActivity.Builder> {
    private final SearchPoiViewModule module;

    public SearchPoiViewModule_ProvideHelpContentBuilderFactory(SearchPoiViewModule module) {
        this.module = module;
    }

    @Override
    public HelpContentActivity.Builder get() {
        return provideHelpContentBuilder(module);
    }

    public static SearchPoiViewModule_ProvideHelpContentBuilderFactory create(SearchPoiViewModule module) {
        return new SearchPoiViewModule_ProvideHelpContentBuilderFactory(module);
    }

    /**
     * The static form lets callers get a builder without creating the factory object.
     * Preconditions.checkNotNull throws NullPointerException with the given message if the module
     * method returns null.
     */
    public static HelpContentActivity.Builder provideHelpContentBuilder(SearchPoiViewModule instance) {
        return Preconditions.checkNotNull(instance.provideHelpContentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
