/*
 * Runs one step of the device read each time the BehaviorSubject emits a step number from 1 to 6.
 * Each step sends one request. On success its callback calls readNext, and on failure it passes
 * the error to readErrorHandler, which may emit the same step again. Step n+1 is emitted only from
 * step n's callback, so the reads run one after another and never overlap. Step 6 ends the
 * sequence by completing the subject.
 */
package com.pridatro.karta.cam.ui.viewmodel

import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.model.ApnStateData
import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.model.StateData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.ui.utils.getApnInfo
import com.pridatro.karta.cam.ui.utils.getHardwareData
import com.pridatro.karta.cam.ui.utils.getSettingsData
import com.pridatro.karta.cam.ui.utils.getStateDataNotification
import com.pridatro.karta.cam.ui.utils.getWifiStatusData

import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the view model, device and subject for one whole sequence; readSequentially creates one of
 * these for each sequence.
 */
internal class SettingViewModelReadSequentiallyClosure(
        private val viewModel: SettingViewModel,
        private val device: KartaCamDevice,
        private val subject: BehaviorSubject<Int>
) : Consumer<Int> {
    // Each step reads one group of device data, then asks for the next step.
    override fun accept(step: Int?) {
        // A null or out-of-range step matches no branch, so the sequence stalls with the subject
        // still open.
        when (step) {
            // Besides the fields, updateStateData also sets or removes the state error.
            1 -> viewModel.getStateDataNotification(device, onSuccess = { state: StateData ->
                viewModel.updateStateData(state)
                viewModel.readNext(step, subject)
            }, onError = { error: Throwable ->
                viewModel.readErrorHandler(step, subject, error)
            })
            // Setting hardwareData fires the hardware callback, which copies the versions, IMEI
            // and IMSI. Storage is recomputed with the state data held by subSettingPageCache, not
            // with the last StateData from step 1.
            2 -> viewModel.getHardwareData(device, onSuccess = { hardware: HardwareData ->
                viewModel.hardwareData.set(hardware)
                viewModel.updateStorage(viewModel.subSettingPageCache.stateData, hardware)
                viewModel.readNext(step, subject)
            }, onError = { error: Throwable ->
                viewModel.readErrorHandler(step, subject, error)
            })
            // Setting wifiStatusData fires the callback that updates uploadViewModel.wifiOnline.
            3 -> viewModel.getWifiStatusData(device, onSuccess = { wifi: WifiStatusData ->
                viewModel.wifiStatusData.set(wifi)
                viewModel.readNext(step, subject)
            }, onError = { error: Throwable ->
                viewModel.readErrorHandler(step, subject, error)
            })
            // Steps 4 and 5 ignore their results here; only success or failure decides the next
            // step.
            4 -> viewModel.getSettingsData(device, onSuccess = { _: SettingInfoData ->
                viewModel.readNext(step, subject)
            }, onError = { error: Throwable ->
                viewModel.readErrorHandler(step, subject, error)
            })
            5 -> viewModel.getApnInfo(device, onSuccess = { _: ApnStateData ->
                viewModel.readNext(step, subject)
            }, onError = { error: Throwable ->
                viewModel.readErrorHandler(step, subject, error)
            })
            // A null job list still counts as success. readNext(6) completes the subject.
            6 -> viewModel.uploadViewModel.queryUploadJob({ _: List<UploadJob>? ->
                viewModel.readNext(step, subject)
            }, { error: Throwable ->
                viewModel.readErrorHandler(step, subject, error)
            })
        }
    }
}
