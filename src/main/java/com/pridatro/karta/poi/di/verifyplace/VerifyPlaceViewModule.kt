/*
 * Builds the home view's help-screen builder, its use case and VerifyPlaceHomeViewModel, each once
 * per VerifyPlaceViewComponent. The repo, logger, experiment flags and location manager come from
 * VerifyPlaceViewDependency, and the use case is passed on into the view model factory.
 */
package com.pridatro.karta.poi.di.verifyplace

import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeViewModel
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeViewModelFactory
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.usecase.verifyplace.VerifyPlaceHomeUseCase
import com.pridatro.karta.poi.usecase.verifyplace.VerifyPlaceHomeUseCaseImpl

import dagger.Module
import dagger.Provides

@Module
class VerifyPlaceViewModule(val activity: BaseActivity) {

    /**
     * Scoped, so all injection sites share one builder preset with the activity as context.
     */
    @Provides
    @VerifyPlaceViewScope
    fun provideHelpContentBuilder(): HelpContentActivity.Builder {
        return HelpContentActivity.Builder().context(activity)
    }

    @Provides
    @VerifyPlaceViewScope
    fun provideVerifyPlaceHomeUseCase(
        crowdSourcingRepo: CrowdsourcingRepo,
        logger: Logger,
        experimentalVariables: ExperimentalVariables
    ): VerifyPlaceHomeUseCase {
        return VerifyPlaceHomeUseCaseImpl(crowdSourcingRepo, logger, experimentalVariables)
    }

    @Provides
    @VerifyPlaceViewScope
    fun provideViewModel(
        locationKitManager: LocationKitManager,
        verifyPlaceHomeUseCase: VerifyPlaceHomeUseCase,
        logger: Logger
    ): VerifyPlaceHomeViewModel {

        // The view model is stored on the activity, so this factory runs only if none exists yet.
        // Later calls, even from a new component, return that instance and ignore the use case
        // given here.
        return ViewModelProvider(
            activity,
            VerifyPlaceHomeViewModelFactory(
                locationKitManager,
                verifyPlaceHomeUseCase,
                logger
            )
        )
            .get(VerifyPlaceHomeViewModel::class.java)
    }
}
