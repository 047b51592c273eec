/*
 * Supplies SearchPoiView's graph. The parent's crowdsourcing repo and logger feed
 * SearchPoiUseCaseImpl, which in turn feeds an activity-held SearchPoiViewModel. A help screen
 * builder preset with the activity is provided alongside.
 */
package com.pridatro.karta.poi.di.search

import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiViewModel
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiViewModelFactory
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.usecase.SearchPoiUseCase
import com.pridatro.karta.poi.usecase.SearchPoiUseCaseImpl

import dagger.Module
import dagger.Provides

@Module
class SearchPoiViewModule(val activity: BaseActivity) {

    @SearchPoiViewScope
    @Provides
    fun provideHelpContentBuilder(): HelpContentActivity.Builder {
        // The builder arrives with the activity already set as its context. Because it is scoped,
        // the same builder object goes to every consumer in the component.
        return HelpContentActivity.Builder().context(activity)
    }

    @SearchPoiViewScope
    @Provides
    fun provideSearchPoiUseCase(crowdsourcingRepo: CrowdsourcingRepo,
                                logger: Logger): SearchPoiUseCase {
        return SearchPoiUseCaseImpl(activity, crowdsourcingRepo, logger)
    }

    @SearchPoiViewScope
    @Provides
    fun provideViewModel(searchPoiUseCase: SearchPoiUseCase, logger: Logger): SearchPoiViewModel {
        // Returns the activity's existing SearchPoiViewModel if there is one. The factory and this
        // use case are used only when it is first created.
        return ViewModelProvider(activity, SearchPoiViewModelFactory(searchPoiUseCase, logger))
            .get(SearchPoiViewModel::class.java)
    }
}
