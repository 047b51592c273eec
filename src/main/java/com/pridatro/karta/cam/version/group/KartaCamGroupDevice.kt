/*
 * Declares the group-camera contract: group information and state, member hardware and image
 * counts, group image ranges and first-image time, and creating, starting and tracking group
 * upload jobs. Unlike KartaDashCamDevice, these members have no default bodies, so every
 * implementer must supply each one. KartaCamGroupDeviceHandler does so by gating each call on the
 * device's feature version.
 */
package com.pridatro.karta.cam.version.group

import com.pridatro.karta.cam.device.GroupPosition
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

import io.reactivex.Observable
import io.reactivex.Single

interface KartaCamGroupDevice {

    fun getGroupInformation(): Single<GroupInfoResponse>

    fun observeGroupState(): Observable<GroupStateData>

    fun getGroupState(): Single<GroupStateData>

    /**
     * position picks which group member to query; getMemberImgNumber uses the same GroupPosition
     * type.
     */
    fun getMemberHardware(position: GroupPosition): Single<MemberHardwareData>

    fun observeGroupConnection(): Observable<GroupConnectionData>

    fun getGroupConnection(): Single<GroupConnectionData>

    fun getMemberImgNumber(position: GroupPosition): Single<Int>

    fun getGroupImgNumber(startUtcTime: Long, endUtcTime: Long): Single<GroupImgNumberData>

    fun getGroupImgRange(): Single<GroupImgRangeData>

    fun getGroupImgFirstTime(groupUpdatedTimeUtc: Long): Single<GroupImgFirstTimeData>

    fun getGroupUploadJobs(groupID: Long): Single<GetGroupJobsResponse>

    fun createGroupUploadJob(groupID: Long, request: CreateGroupJobRequest): Single<CreateGroupJobResponse>

    /**
     * Each upload-start method comes in a short form that takes only the Group and a long form
     * that also takes an explicit groupId and group update time. KartaCamGroupDeviceHandler
     * forwards each form to the matching UploadUseCase overload.
     */
    fun startUploadGroupAll(groupInfo: Group): Single<CreateGroupJobResponse>

    fun startUploadGroupAll(groupInfo: Group, groupId: Long, groupUpdatedTimeUtc: Long): Single<CreateGroupJobResponse>

    fun startUploadGroupCustom(groupInfo: Group, startTimeUtc: Long, endTimeUtc: Long): Single<CreateGroupJobResponse>

    fun startUploadGroupCustom(groupInfo: Group, groupId: Long, groupUpdatedTimeUtc: Long, startTimeUtc: Long, endTimeUtc: Long): Single<CreateGroupJobResponse>

    fun observeGroupUploadJobProgress(groupId: Long, groupJobId: Long): Observable<UploadProgressData>
}
