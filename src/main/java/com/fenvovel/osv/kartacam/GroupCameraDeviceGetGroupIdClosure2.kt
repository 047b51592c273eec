/*
 * Success callback that takes result.groupId out of a group info response and passes only that id
 * onward.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.network.response.GroupInfoResponse

internal class GroupCameraDeviceGetGroupIdClosure2(private val onSuccess: (Long) -> Unit) :
    (GroupInfoResponse) -> Unit {

    override fun invoke(response: GroupInfoResponse) {
        onSuccess.invoke(response.result.groupId)
    }
}
