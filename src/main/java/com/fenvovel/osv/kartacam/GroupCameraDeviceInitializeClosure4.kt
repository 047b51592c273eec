/*
 * Success callback that stores the response's result.groupId on the device, overwriting any id it
 * held before.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.network.response.GroupInfoResponse

internal class GroupCameraDeviceInitializeClosure4(
    private val device: GroupCameraDevice
) : (GroupInfoResponse) -> Unit {

    override fun invoke(value: GroupInfoResponse) {
        device.groupId = value.result.groupId
    }
}
