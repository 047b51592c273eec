/*
 * Success callback that reduces a group info response to its result's updatedAt value and passes
 * only that number onward.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.network.response.GroupInfoResponse

internal class GroupCameraDeviceGetGroupCreationTimeClosure2(private val onSuccess: (Long) -> Unit) : (GroupInfoResponse) -> Unit {

    override fun invoke(response: GroupInfoResponse) {
        onSuccess.invoke(response.result.updatedAt)
    }
}
