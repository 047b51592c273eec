package com.pridatro.karta.cam.ui.viewmodel.upload

import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.network.response.UploadJob

/**
 * 上传任务处理器接口
 */
interface UploadHandler {

    /**
     * 清理资源
     */
    fun onCleared()

    /**
     * 设备在线状态变化回调
     *
     * @param isDeviceOnline 设备是否在线
     */
    fun onOnlineStatusChanged(isDeviceOnline: Boolean)

    /**
     * 初始化设备上传相关配置
     *
     * @param device 要初始化的设备实例
     */
    fun initialForDevice(device: KartaCamDevice)

    /**
     * 用户操作上传
     *
     * @param type 操作类型
     * @param job 要操作的上传任务，可为 null
     */
    fun onUserOperateUpload(type: Int, job: UploadJob? = null)

    /**
     * 上传任务完成回调
     *
     * @param uploadJob 完成的上传任务
     */
    fun onUserJobFinished(uploadJob: UploadJob)

    /**
     * 选择空白用户任务
     *
     * @param type 操作类型
     */
    fun chooseEmptyUserJob(type: Int)

    /**
     * 选择指定用户任务
     *
     * @param type 操作类型
     * @param job 要上传的任务
     */
    fun chooseUserJob(type: Int, job: UploadJob)

}
