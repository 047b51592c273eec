/*
 * Success callback that emits each stats map, keyed by group position, on the device's
 * statsSubject, so subscribers of that subject receive it unchanged.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.device.GroupPosition
import com.fenvovel.osv.kartacam.model.KartaCamStats

import java.util.HashMap

internal class GroupCameraDeviceInitializeClosure6(private val device: GroupCameraDevice) : (HashMap<GroupPosition, KartaCamStats>) -> Unit {
    override fun invoke(map: HashMap<GroupPosition, KartaCamStats>) {
        device.statsSubject.onNext(map)
    }
}
