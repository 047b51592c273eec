/*
 * Creates the recording view model for the connected camera, picking the subclass from the device
 * type given at construction. Every branch gets the same seven dependencies, so a new device type
 * needs a branch here and a matching one in getViewModelType.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.segment.datasource.local.SegmentLocalDataSource
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.recorder.KartaCamRecorderManager
import com.fenvovel.osv.tasks.usecases.TaskRecordingUseCase

/**
 * The casts to T below cannot be checked at runtime because T is erased, hence the suppression.
 */
@Suppress("UNCHECKED_CAST")
class KartaCamViewRecordingModelFactory constructor(private val cameraType: DeviceType?,
                                                    private val kartaCam: KartaCam,
                                                    private val userRepository: UserRepository,
                                                    private val recorder: KartaCamRecorderManager?,
                                                    private val segmentLocalDataSource: SegmentLocalDataSource,
                                                    private val locationLocalDataSource: LocationLocalDataSource,
                                                    private val taskRecordingUseCase: TaskRecordingUseCase,
                                                    private val appPrefs: ApplicationPreferences) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted, so the caller must ask for the class getViewModelType returns
     * for the same device type, or the unchecked cast fails where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // cameraType is nullable, and null falls through to the single camera branch.
        return when (cameraType) {
            DeviceType.KARTA_CAM_360 -> GroupKartaCamRecordingViewModel(kartaCam, userRepository, recorder, segmentLocalDataSource, locationLocalDataSource, taskRecordingUseCase, appPrefs) as T
            DeviceType.KARTA_CAM_2 -> KartaCam2RecordingViewModel(kartaCam, userRepository, recorder, segmentLocalDataSource, locationLocalDataSource, taskRecordingUseCase, appPrefs) as T
            else -> SingleKartaCamRecordingViewModel(kartaCam, userRepository, recorder, segmentLocalDataSource, locationLocalDataSource, taskRecordingUseCase, appPrefs) as T
        }
    }
}
