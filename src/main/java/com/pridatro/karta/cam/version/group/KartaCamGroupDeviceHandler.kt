/*
 * Adds group-camera support to the V1 camera handler. Each group method first asks the inherited
 * isFeatureVersionValid whether the connected device meets a required feature level: 6 for most
 * calls and 7 for the first-image-time query. It then returns either the stream from the matching
 * inherited use case (apiUseCase, groupCameraUseCase, imgUseCase or uploadUseCase), or an
 * already-failed stream from createFeatureVersionException built with the device's reported
 * version and the required one. The check runs when the method is called, not when the returned
 * stream is subscribed.
 */
package com.pridatro.karta.cam.version.group

import com.pridatro.karta.cam.device.ApiUseCase
import com.pridatro.karta.cam.device.ApnUseCase
import com.pridatro.karta.cam.device.DataQueryUseCase
import com.pridatro.karta.cam.device.GroupCameraUseCase
import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.ImgUseCaseV1
import com.pridatro.karta.cam.device.LiveViewUseCase
import com.pridatro.karta.cam.device.RecordUseCase
import com.pridatro.karta.cam.device.ResetUseCase
import com.pridatro.karta.cam.device.UploadUseCase
import com.pridatro.karta.cam.device.WiFiUseCase
import com.pridatro.karta.cam.exception.createFeatureVersionException
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.model.GroupConnectionData
import com.pridatro.karta.cam.model.GroupImgFirstTimeData
import com.pridatro.karta.cam.model.GroupImgNumberData
import com.pridatro.karta.cam.model.GroupImgRangeData
import com.pridatro.karta.cam.model.GroupStateData
import com.pridatro.karta.cam.model.MemberHardwareData
import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.network.request.CreateGroupJobRequest
import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import com.pridatro.karta.cam.network.response.GetGroupJobsResponse
import com.pridatro.karta.cam.network.response.GroupInfoResponse
import com.pridatro.karta.cam.version.v1.KartaCamV1DeviceHandler
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.check.KartaIotScanRecord

import io.reactivex.Observable
import io.reactivex.Single

/**
 * All constructor arguments go unchanged to KartaCamV1DeviceHandler, so non-group behavior is the
 * V1 handler's; this class only adds the KartaCamGroupDevice members.
 */
class KartaCamGroupDeviceHandler(
        deviceId: String,
        kartaIotScanRecord: KartaIotScanRecord?,
        kartaIotDevice: KartaIotDevice,
        communicationVersion: Byte = kartaIotScanRecord?.communicationVersion ?: 0,
        featureVersion: Byte = kartaIotScanRecord?.featureVersion ?: 0,
        dataQueryUseCase: DataQueryUseCase,
        apiUseCase: ApiUseCase,
        imgUseCase: ImgUseCaseV1,
        uploadUseCase: UploadUseCase,
        recordUseCase: RecordUseCase,
        groupCameraUseCase: GroupCameraUseCase,
        wifiUseCase: WiFiUseCase,
        apnUseCase: ApnUseCase,
        resetUseCase: ResetUseCase,
        liveViewUseCase: LiveViewUseCase
) : KartaCamV1DeviceHandler(deviceId, kartaIotScanRecord, kartaIotDevice, communicationVersion, featureVersion, dataQueryUseCase, apiUseCase, imgUseCase, uploadUseCase, recordUseCase,
        groupCameraUseCase, wifiUseCase, apnUseCase, resetUseCase, liveViewUseCase), KartaCamGroupDevice {

    /**
     * The number given to isFeatureVersionValid and the required version passed to
     * createFeatureVersionException must match, or the error would report a different level than
     * the one enforced; every method below keeps this pairing.
     */
    override fun getGroupInformation(): Single<GroupInfoResponse> {
        return if (isFeatureVersionValid(6)) {
            // Unlike the state queries below, this call passes only the deviceId string to
            // apiUseCase, not the handler itself.
            apiUseCase.getGroupInformation(deviceId)
        } else {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }

    override fun observeGroupState(): Observable<GroupStateData> {
        return if (isFeatureVersionValid(6)) {
            // State and connection queries hand this handler itself to groupCameraUseCase.
            groupCameraUseCase.observeGroupState(this)
        } else {
            Observable.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }

    override fun getGroupState(): Single<GroupStateData> {
        return if (isFeatureVersionValid(6)) {
            groupCameraUseCase.getGroupState(this)
        } else {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }

    override fun getMemberHardware(position: GroupPosition): Single<MemberHardwareData> {
        return if (isFeatureVersionValid(6)) {
            groupCameraUseCase.getMemberHardware(this, position)
        } else {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }

    override fun observeGroupConnection(): Observable<GroupConnectionData> {
        return if (isFeatureVersionValid(6)) {
            groupCameraUseCase.observeGroupConnection(this)
        } else {
            Observable.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }

    override fun getGroupConnection(): Single<GroupConnectionData> {
        return if (isFeatureVersionValid(6)) {
            groupCameraUseCase.getGroupConnection(this)
        } else {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }

    /**
     * Member and group image counts come from the V1 image use case with this handler as the
     * device, and the time range is passed through without checking its order.
     */
    override fun getMemberImgNumber(position: GroupPosition): Single<Int> {
        return if (isFeatureVersionValid(6)) {
            imgUseCase.getMemberImgNumber(this, position)
        } else {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }

    override fun getGroupImgNumber(startUtcTime: Long, endUtcTime: Long): Single<GroupImgNumberData> {
        return if (isFeatureVersionValid(6)) {
            imgUseCase.getGroupImgNumber(this, startUtcTime, endUtcTime)
        } else {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }

    override fun getGroupImgRange(): Single<GroupImgRangeData> {
        return if (isFeatureVersionValid(6)) {
            imgUseCase.getGroupImgRange(this)
        } else {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }

    /**
     * The only gate that uses 7, so the check and the error's required version must change
     * together. The use-case method it calls is named getGroupFirstImgTime, not
     * getGroupImgFirstTime.
     */
    override fun getGroupImgFirstTime(groupUpdatedTimeUtc: Long): Single<GroupImgFirstTimeData> {
        return if (isFeatureVersionValid(7)) {
            imgUseCase.getGroupFirstImgTime(this, groupUpdatedTimeUtc)
        } else {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 7))
        }
    }

    /**
     * Listing and creating jobs go straight to apiUseCase with the given groupID and request. This
     * handler is not passed, so only the version gate ties these calls to the connected device.
     */
    override fun getGroupUploadJobs(groupID: Long): Single<GetGroupJobsResponse> {
        return if (isFeatureVersionValid(6)) {
            apiUseCase.getGroupUploadJobs(groupID)
        } else {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }

    override fun createGroupUploadJob(groupID: Long, request: CreateGroupJobRequest): Single<CreateGroupJobResponse> {
        return if (isFeatureVersionValid(6)) {
            apiUseCase.createGroupUploadJob(groupID, request)
        } else {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }

    /**
     * The upload starts hand this handler plus every argument to uploadUseCase, each overload
     * going to the uploadUseCase overload with the same extra parameters.
     */
    override fun startUploadGroupAll(groupInfo: Group): Single<CreateGroupJobResponse> {
        return if (isFeatureVersionValid(6)) {
            uploadUseCase.startUploadGroupAll(this, groupInfo)
        } else {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }

    override fun startUploadGroupAll(groupInfo: Group, groupId: Long, groupUpdatedTimeUtc: Long): Single<CreateGroupJobResponse> {
        return if (isFeatureVersionValid(6)) {
            uploadUseCase.startUploadGroupAll(this, groupInfo, groupId, groupUpdatedTimeUtc)
        } else {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }

    override fun startUploadGroupCustom(groupInfo: Group, startTimeUtc: Long, endTimeUtc: Long): Single<CreateGroupJobResponse> {
        return if (isFeatureVersionValid(6)) {
            uploadUseCase.startUploadGroupCustom(this, groupInfo, startTimeUtc, endTimeUtc)
        } else {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }


    /**
     * Expression-bodied, but with the same gate and error as the block-bodied methods.
     */
    override fun startUploadGroupCustom(groupInfo: Group, groupId: Long, groupUpdatedTimeUtc: Long, startTimeUtc: Long, endTimeUtc: Long): Single<CreateGroupJobResponse> =
            if (isFeatureVersionValid(6)) {
                uploadUseCase.startUploadGroupCustom(this, groupInfo, groupId, groupUpdatedTimeUtc, startTimeUtc, endTimeUtc)
            } else {
                Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
            }

    /**
     * Progress is tracked by groupId and groupJobId together, both forwarded unchanged with this
     * handler.
     */
    override fun observeGroupUploadJobProgress(groupId: Long, groupJobId: Long): Observable<UploadProgressData> {
        return if (isFeatureVersionValid(6)) {
            uploadUseCase.observeGroupUploadJobProgress(this, groupId, groupJobId)
        } else {
            Observable.error(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        }
    }
}
