/*
 * Builds the details view's objects around one activity: sub-views, the discard dialog builder,
 * file access, navigation builders and the submit use cases behind VerifyPlaceDetailsViewModel.
 * Every provider is VerifyPlaceDetailsScope, so each object is made once per
 * VerifyPlaceDetailsViewComponent. Logger and Gson come from VerifyPlaceDetailsViewDependency.
 * CategoryView and ImageGalleryView get the component back as their parent.
 */
package com.pridatro.karta.poi.di.verifyplace

import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.presentation.addplace.address.AddressView
import com.pridatro.karta.poi.presentation.addplace.category.CategoryView
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.map.MapActivity
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceDetailsViewModel
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceDetailsViewModelFactory
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCaseImpl
import com.pridatro.karta.poi.usecase.verifyplace.SubmitVerifyTaskUseCase
import com.pridatro.karta.poi.usecase.verifyplace.SubmitVerifyTaskUseCaseImpl
import com.pridatro.karta.poi.util.FileAccess

import dagger.Module
import dagger.Provides

import androidx.appcompat.app.AlertDialog

@Module
class VerifyPlaceDetailsViewModule(val activity: BaseActivity) {

    @Provides
    @VerifyPlaceDetailsScope
    fun provideAddressView(): AddressView {
        return AddressView(activity)
    }

    /**
     * parent is the VerifyPlaceDetailsViewComponent, which as a CategoryViewDependency supplies
     * the category view's bindings.
     */
    @Provides
    @VerifyPlaceDetailsScope
    fun provideCategoryView(parent: VerifyPlaceDetailsViewComponent): CategoryView {
        return CategoryView(activity, parent)
    }

    @Provides
    @VerifyPlaceDetailsScope
    fun provideDiscardChangeDialogBuilder(): CustomPopupDialog.Builder {
        // Both arguments are lambdas, so inflating the layout and creating the AlertDialog.Builder
        // run only when CustomPopupDialog.Builder invokes them, not when this provider runs.
        return CustomPopupDialog.Builder(
            {
                // A null root returns the inflated view without attaching it to any parent.
                activity.layoutInflater
                    .inflate(R.layout.discard_change_dialog, null)
            },
            {
                AlertDialog.Builder(activity)
            })
    }

    @Provides
    @VerifyPlaceDetailsScope
    fun provideFileAccess(logger: Logger): FileAccess {
        return FileAccess(activity, logger)
    }

    /**
     * The builder comes preset with the activity as context. Because it is scoped, every injection
     * site in this component shares one builder and any settings made on it.
     */
    @Provides
    @VerifyPlaceDetailsScope
    fun provideMapBuilder(): MapActivity.Builder {
        return MapActivity.Builder().context(activity)
    }

    @Provides
    @VerifyPlaceDetailsScope
    fun provideImageGalleryView(dependency: VerifyPlaceDetailsViewComponent): ImageGalleryView {
        return ImageGalleryView(activity, dependency)
    }

    @Provides
    @VerifyPlaceDetailsScope
    fun providePoiUploadScheduler(): PoiUploadScheduler {
        return PoiUploadScheduler()
    }

    /**
     * Combines Gson from the parent dependency, the scoped PoiUploadScheduler above and the
     * activity.
     */
    @Provides
    @VerifyPlaceDetailsScope
    fun provideSubmitVerifyTaskUseCase(gson: Gson, poiUploadScheduler: PoiUploadScheduler): SubmitVerifyTaskUseCase {
        return SubmitVerifyTaskUseCaseImpl(gson, activity, poiUploadScheduler)
    }

    @Provides
    @VerifyPlaceDetailsScope
    fun provideSubmit(): SubmitDialogTimerUseCase {
        return SubmitDialogTimerUseCaseImpl()
    }

    @Provides
    @VerifyPlaceDetailsScope
    fun provideViewModel(
        logger: Logger,
        submitDialogTimerUseCase: SubmitDialogTimerUseCase,
        submitVerifyTaskUseCase: SubmitVerifyTaskUseCase
    ): VerifyPlaceDetailsViewModel {

        // ViewModelProvider keyed on the activity returns the view model the activity already
        // holds, if any. The factory and the use cases passed to it are used only when none exists
        // yet; a component rebuilt later for the same activity gets the earlier instance.
        return ViewModelProvider(
            activity,
            VerifyPlaceDetailsViewModelFactory(
                logger,
                submitDialogTimerUseCase,
                submitVerifyTaskUseCase
            )
        )
            .get(VerifyPlaceDetailsViewModel::class.java)
    }

    /**
     * This builder is scoped too: it is shared across injection sites and preset with the activity
     * as context.
     */
    @Provides
    @VerifyPlaceDetailsScope
    fun provideHelpContentBuilder(): HelpContentActivity.Builder {
        return HelpContentActivity.Builder().context(activity)
    }
}
