/*
 * Acts on a working-hour check for a trip id, doing nothing outside working hours and otherwise
 * deciding, on the IO dispatcher, whether to stop recording or to resume the given trip.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KartaCamRecordingViewModelCheckRecordingStateClosure1x1(private val viewModel: KartaCamRecordingViewModel) : (Boolean, String?) -> Unit {
    override fun invoke(isWorkingHour: Boolean, tripId: String?) {
        if (isWorkingHour) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // When this preference is set, recording stops without checking charge.
                if (viewModel.appPrefs.getBooleanPreference("taskMapMapEfficientCollection")) {
                    viewModel.stopRecording()
                } else {
                    // A charging camera always stops recording.
                    viewModel.isKartaCamCharging {
                        if (it) {
                            viewModel.stopRecording()
                        } else if (!viewModel.isRecording()) {
                            viewModel.resumeRecording(tripId)
                        }
                    }
                }
            }
        }
    }
}
