/*
 * Builds the edit-photo view's object graph around an activity. A nested KartaPoiMlComponent
 * supplies the ImageQualityModel and OcrModel, and each model is paired with one shared FileAccess
 * and Logger in its own use case. ImageMLEvaluateUseCase combines both of those use cases with
 * ExperimentalVariables. EditPhotoViewModel receives the evaluation, photo-submit and dialog-timer
 * use cases. Every binding is EditPhotoViewScope, so each component creates it only once.
 */
package com.pridatro.karta.poi.di.editphoto

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.ml.di.DaggerKartaPoiMlComponent
import com.pridatro.karta.poi.ml.di.KartaPoiMlComponent
import com.pridatro.karta.poi.ml.di.KartaPoiMlModule
import com.pridatro.karta.poi.ml.model.image.ImageQualityModel
import com.pridatro.karta.poi.ml.model.ocr.OcrModel
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoViewModel
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoViewModelFactory
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.usecase.SubmitPoiPhotoUseCase
import com.pridatro.karta.poi.usecase.SubmitPoiPhotoUseCaseImpl
import com.pridatro.karta.poi.usecase.ml.ImageMLEvaluateUseCase
import com.pridatro.karta.poi.usecase.ml.ImageMLEvaluateUseCaseImpl
import com.pridatro.karta.poi.usecase.ml.ImageQualityUseCase
import com.pridatro.karta.poi.usecase.ml.ImageQualityUseCaseImpl
import com.pridatro.karta.poi.usecase.ml.OcrUseCase
import com.pridatro.karta.poi.usecase.ml.OcrUseCaseImpl
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCaseImpl
import com.pridatro.karta.poi.util.FileAccess
import dagger.Module
import dagger.Provides

@Module
class EditPhotoViewModule(val activity: BaseActivity) {

    @EditPhotoViewScope
    @Provides
    fun provideHelpContentBuilder(): HelpContentActivity.Builder {
        // Returns a builder already given the activity as its context. Being scoped, every
        // consumer receives this same instance.
        return HelpContentActivity.Builder().context(activity)
    }

    @EditPhotoViewScope
    @Provides
    fun provideEditPhotoViewModel(
        experimentalVariables: ExperimentalVariables,
        imageMLEvaluateUseCase: ImageMLEvaluateUseCase,
        submitPoiPhotoUseCase: SubmitPoiPhotoUseCase,
        submitDialogTimerUseCase: SubmitDialogTimerUseCase,
    ): EditPhotoViewModel {
        // When the activity's ViewModelStore already holds an EditPhotoViewModel, for example
        // after a configuration change, that instance is returned. In that case this factory and
        // its use cases go unused.
        return ViewModelProvider(
            activity,
            EditPhotoViewModelFactory(
                experimentalVariables,
                imageMLEvaluateUseCase,
                submitPoiPhotoUseCase,
                submitDialogTimerUseCase
            ),
        )[EditPhotoViewModel::class.java]
    }

    @EditPhotoViewScope
    @Provides
    fun provideDiscardChangeDialogBuilder(): CustomPopupDialog.Builder {
        // Each layoutProvider call inflates a new dialog view with no parent. The
        // AlertDialog.Builder is created only when the builder invokes builderDialogProvider.
        return CustomPopupDialog.Builder(
            layoutProvider = {
                activity.layoutInflater.inflate(R.layout.discard_change_dialog, null)
            },
            builderDialogProvider = { AlertDialog.Builder(activity) }
        )
    }

    @EditPhotoViewScope
    @Provides
    fun provideKartaPoiMlComponent(component: EditPhotoViewComponent): KartaPoiMlComponent {
        // This EditPhotoViewComponent passes itself as the ML component's dependency, which works
        // because it implements KartaPoiMlDependency. The scope makes both models come from one ML
        // component.
        return DaggerKartaPoiMlComponent.builder()
            .module(KartaPoiMlModule(activity))
            .dependency(component)
            .build()
    }

    @EditPhotoViewScope
    @Provides
    fun provideImageQualityModel(component: KartaPoiMlComponent): ImageQualityModel {
        return component.imageQualityModel()
    }

    @EditPhotoViewScope
    @Provides
    fun provideFileAccess(logger: Logger): FileAccess {
        // Scoped, so the image-quality and OCR use cases share this one FileAccess.
        return FileAccess(activity, logger)
    }

    @EditPhotoViewScope
    @Provides
    fun provideImageQualityUseCase(
        imageQualityModel: ImageQualityModel,
        fileAccess: FileAccess,
        logger: Logger
    ): ImageQualityUseCase {
        return ImageQualityUseCaseImpl(
            imageQualityModel = imageQualityModel,
            fileAccess = fileAccess,
            logger = logger
        )
    }

    @EditPhotoViewScope
    @Provides
    fun provideOcrModel(component: KartaPoiMlComponent): OcrModel {
        return component.ocrModel()
    }

    @EditPhotoViewScope
    @Provides
    fun provideOcrUseCase(ocrModel: OcrModel, fileAccess: FileAccess, logger: Logger): OcrUseCase {
        return OcrUseCaseImpl(
            ocrModel = ocrModel,
            fileAccess = fileAccess,
            logger = logger
        )
    }

    @EditPhotoViewScope
    @Provides
    fun provideImageMLEvaluateUseCase(
        experimentalVariables: ExperimentalVariables,
        logger: Logger,
        imageQualityUseCase: ImageQualityUseCase,
        ocrUseCase: OcrUseCase,
    ): ImageMLEvaluateUseCase {
        // The ImageQualityUseCase and OcrUseCase passed here are the scoped instances built above,
        // not new copies.
        return ImageMLEvaluateUseCaseImpl(
            experimentalVariables = experimentalVariables,
            logger = logger,
            imageQualityUseCase = imageQualityUseCase,
            ocrUseCase = ocrUseCase
        )
    }

    @EditPhotoViewScope
    @Provides
    fun provideSubmitPoiPhotoUseCase(gson: Gson, poiUploadScheduler: PoiUploadScheduler): SubmitPoiPhotoUseCase {
        // Uses the activity as context, along with the scoped scheduler from
        // providePoiUploadScheduler below.
        return SubmitPoiPhotoUseCaseImpl(
            gson = gson,
            context = activity,
            poiUploadScheduler = poiUploadScheduler
        )
    }

    @EditPhotoViewScope
    @Provides
    fun provideSubmitDialogTimerUseCase(): SubmitDialogTimerUseCase {
        return SubmitDialogTimerUseCaseImpl()
    }

    @EditPhotoViewScope
    @Provides
    fun providePoiUploadScheduler(): PoiUploadScheduler {
        // Created here rather than taken from a parent component. The scope gives
        // SubmitPoiPhotoUseCase this single instance.
        return PoiUploadScheduler()
    }
}
