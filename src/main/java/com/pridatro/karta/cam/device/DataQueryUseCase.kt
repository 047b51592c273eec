package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.ChangedWorkStatusData
import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Observable
import io.reactivex.Single

/**
 * @hide
 */
interface DataQueryUseCase {

    /**
     * Retrieves information about the DVR's hardware and software specifications.
     *
     * @param device The [OperationDevice] instance representing the connected DVR.
     * @return A [Single] containing a [HardwareData] object representing the DVR's hardware and software specifications.
     */
    fun getHardwareInfo(device: OperationDevice): Single<HardwareData>

    /**
     * Obtains the DVR's current settings and user configurations.
     *
     * @param device The [OperationDevice] instance representing the connected DVR.
     * @return A [Single] containing a [SettingInfoData] object representing the query.
     */
    fun getSettingsInfo(device: OperationDevice): Single<SettingInfoData>

    /**
     * Obtains both the DVR's current work status and its settings and configurations.
     *
     * @param device The [OperationDevice] instance representing the connected DVR.
     * @return A [Single] containing a [WorkStatusData] object representing the query.
     */
    fun getWorkStatusData(device: OperationDevice): Single<WorkStatusData>

    /**
     * Listens for changes in the DVR's work status data.
     *
     * @param device The [OperationDevice] instance representing the connected DVR.
     * @return An [Observable] emitting [ChangedWorkStatusData] objects representing the changes in the DVR's work status.
     */
    fun observeChangedWorkStatusData(device: OperationDevice): Observable<ChangedWorkStatusData>

    /**
     * Listens for changes in the DVR's settings and configurations.
     *
     * @param device The [OperationDevice] instance representing the connected DVR.
     * @return An [Observable] emitting [SettingInfoData] objects representing the changes in the DVR's configuration.
     */
    fun observeSettingsData(device: OperationDevice): Observable<SettingInfoData>

    /**
     * Listens for changes in the DVR's work status and settings and configurations data.
     *
     * @param device The [OperationDevice] instance representing the connected DVR.
     * @return An [Observable] emitting [WorkStatusData] objects representing the changes in the DVR's work status.
     */
    fun observeWorkStatusData(device: OperationDevice): Observable<WorkStatusData>

}

/**
 * This string matches the tag passed inline in DataQueryUseCaseImpl's log calls.
 */
private const val TAG = "DataQueryUseCaseImpl"
