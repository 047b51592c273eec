package com.fenvovel.osv.ui.fragment.camera.controls.kartaview.viewmodel

import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.ui.fragment.camera.controls.base.viewmodel.RecordingViewModelBase

/**
 * View model of the recording controls when the phone's own camera records (KartaView), the
 * variable "cameraControlsViewModelKV" of the common controls' layout. Recording here goes through
 * a dashcam only, so no controls of this kind are built.
 */
abstract class RecordingViewModel(appPrefs: ApplicationPreferences) : RecordingViewModelBase(appPrefs)
