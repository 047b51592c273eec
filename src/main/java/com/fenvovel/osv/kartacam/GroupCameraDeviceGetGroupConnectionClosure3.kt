/*
 * Success callback that passes the map from group position to connection flag straight to the
 * wrapped handler, with no logging or filtering.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.device.GroupPosition

import java.util.HashMap

internal class GroupCameraDeviceGetGroupConnectionClosure3(private val onSuccess: (HashMap<GroupPosition, Boolean>) -> Unit) :
    (HashMap<GroupPosition, Boolean>) -> Unit {

    override fun invoke(devicesConnection: HashMap<GroupPosition, Boolean>) {
        this.onSuccess.invoke(devicesConnection)
    }
}
