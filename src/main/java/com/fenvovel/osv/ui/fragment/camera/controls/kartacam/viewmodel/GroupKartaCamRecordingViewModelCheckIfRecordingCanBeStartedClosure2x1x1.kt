/*
 * Receives the connection state of each camera in the group and posts the whole map. It then
 * reports false with a CAMERA_DISCONNECTED error at the first unconnected camera, or true when
 * every camera is connected, including when the map is empty.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.pridatro.karta.cam.device.GroupPosition
import com.fenvovel.osv.kartacam.model.KartaCamRecordingEvent

internal class GroupKartaCamRecordingViewModelCheckIfRecordingCanBeStartedClosure2x1x1(
    private val model: GroupKartaCamRecordingViewModel,
    private val onResult: (Boolean) -> Unit
) : (HashMap<GroupPosition, Boolean>) -> Unit {
    override fun invoke(it: HashMap<GroupPosition, Boolean>) {
        model.mutableConnectionState.postValue(it)
        for (camera in it) {
            if (!camera.value) {
                onResult(false)
                model.mutableRecordingError.postValue(KartaCamRecordingEvent.Error.CAMERA_DISCONNECTED)
                return
            }
        }
        onResult(true)
    }
}
