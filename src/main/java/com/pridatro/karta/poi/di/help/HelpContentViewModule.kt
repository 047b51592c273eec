/*
 * Builds the help content use case from the parent's repository and logger, then hands it to a
 * ViewModel factory. Both bindings are HelpContentViewScope, so one component creates each at most
 * once.
 */
package com.pridatro.karta.poi.di.help

import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.presentation.help.HelpContentViewModel
import com.pridatro.karta.poi.presentation.help.HelpContentViewModelFactory
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.usecase.ContentUseCase
import com.pridatro.karta.poi.usecase.ContentUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
class HelpContentViewModule(
    val activity: BaseActivity
) {

    @HelpContentViewScope
    @Provides
    fun provideHelpUseCase(
        crowdsourcingRepo: CrowdsourcingRepo,
        logger: Logger
    ): ContentUseCase {

        return ContentUseCaseImpl(
            crowdsourcingRepo = crowdsourcingRepo,
            logger = logger
        )
    }

    @HelpContentViewScope
    @Provides
    fun provideViewModel(
        helpUseCase: ContentUseCase
    ): HelpContentViewModel {

        // The ViewModel lives in the activity's ViewModelStore: if a HelpContentViewModel is
        // already stored there, that instance is returned and the factory, along with this use
        // case, goes unused.
        return ViewModelProvider(
            owner = activity,
            factory = HelpContentViewModelFactory(
                contentUseCase = helpUseCase
            )
        ).get(HelpContentViewModel::class.java)
    }
}
