package com.pridatro.karta.cam.cam2.device

import com.pridatro.karta.cam.model.ChangedWorkStatusData
import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Device status, settings and hardware reads, either one-off (Single) or as streams that emit
 * after subscription.
 */
interface WorkStateUseCaseV2 {

    /**
     * Get the current status of the device
     *
     * @return the working status
     */
    fun getWorkStatusData(device: OperationDevice): Single<WorkStatusData>

    /**
     * Get the current setting of the device
     *
     * @return the setting data
     */
    fun getSettingsData(device: OperationDevice): Single<SettingInfoData>

    /**
     * Get the hardware information of the device
     *
     * @return the hardware data
     */
    fun getHardwareInfo(device: OperationDevice): Single<HardwareData>

    /**
     * Observe the working status of the device.
     *
     * @return Observable that emit the working status of the device once subscribed
     */
    fun observeWorkStatusData(
        device: OperationDevice
    ): Observable<WorkStatusData>

    /**
     * Observer the changed working status of the device.
     *
     * @return Observable that emit the changed working status of the device once subscribed
     */
    fun observeChangedWorkStatus(
        device: OperationDevice
    ): Observable<ChangedWorkStatusData>

    /**
     * Observer the changed settings data of the device.
     *
     * @return Observable that emit the changed settings data of the device once subscribed
     */
    fun observeSettingsData(
        device: OperationDevice
    ): Observable<SettingInfoData>
}
