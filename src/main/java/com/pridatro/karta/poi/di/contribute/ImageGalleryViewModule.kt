/*
 * Builds the image gallery's view model, adapter, remove-photo dialog builder and help-screen
 * builder around one activity. The adapter provider needs the view model and the help builder, so
 * Dagger creates those first. All four are kept once per ImageGalleryViewScope component.
 */
package com.pridatro.karta.poi.di.contribute

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryAdapter
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryViewModel
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryViewModelFactory
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog
import com.pridatro.karta.poi.presentation.help.Content
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import dagger.Module
import dagger.Provides

@Module
class ImageGalleryViewModule(val activity: BaseActivity) {

    @Provides
    @ImageGalleryViewScope
    fun provideViewModel(): ImageGalleryViewModel {
        // Keyed on the activity, so the factory runs only when no ImageGalleryViewModel is stored
        // there yet.
        return ViewModelProvider(
            activity,
            ImageGalleryViewModelFactory()
        ).get(ImageGalleryViewModel::class.java)
    }

    @Provides
    @ImageGalleryViewScope
    fun provideRemovePhotoDialogBuilder(): CustomPopupDialog.Builder {
        // Both arguments are lambdas, so inflating the layout with no parent and creating the
        // AlertDialog.Builder happen only when they are called, not here.
        return CustomPopupDialog.Builder(
            layoutProvider = {
                activity.layoutInflater.inflate(R.layout.discard_change_dialog, null)
            },
            builderDialogProvider = { AlertDialog.Builder(activity) }
        )

    }

    @Provides
    @ImageGalleryViewScope
    fun provideImageGalleryAdapter(
        logger: Logger,
        imageGalleryViewModel: ImageGalleryViewModel,
        helpExample : HelpContentActivity.Builder,
        experimentation: ExperimentalVariables
    ): ImageGalleryAdapter {
        // The adapter borrows the view model's coroutine scope, so work launched there ends when
        // the view model is cleared. disableMLFeedback is read once, at creation. Each example
        // click reuses the single scoped help builder.
        return ImageGalleryAdapter(
            activity,
            logger,
            imageGalleryViewModel.viewModelScope,
            experimentation.disableMLFeedback,
            onShowExampleClicked = {
                activity.startActivity(
                    helpExample.content(
                        Content.PHOTO_EXAMPLES
                    ).build()
                )
            }
        )
    }

    @Provides
    @ImageGalleryViewScope
    fun provideHelpContentBuilder(): HelpContentActivity.Builder = HelpContentActivity.Builder()
        .context(activity)
}
