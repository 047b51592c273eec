package com.pridatro.karta.cam.dashcam.device

import com.pridatro.karta.cam.model.ChangedWorkStatusData
import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Reads the device's work status, changes to it, and its hardware info for a given
 * OperationDevice.
 */
interface DashWorkStatusUseCase {

    /**
     * get the device work status data
     *
     * @param device the target device you want to operate
     * @return the work status data
     */
    fun getWorkStatusData(device: OperationDevice): Single<WorkStatusData>

    /**
     * observe the device work status data
     *
     * @param device the target device you want to operate
     * @return the work status data
     */
    fun observeWorkStatusData(device: OperationDevice): Observable<WorkStatusData>

    /**
     * observe the changed field of device work status
     *
     * @param device the target device
     */
    fun observeChangedWorkStatus(device: OperationDevice): Observable<ChangedWorkStatusData>

    /**
     * get the device hardware data.
     */
    fun getHardwareInfo(device:OperationDevice): Single<HardwareData>
}
