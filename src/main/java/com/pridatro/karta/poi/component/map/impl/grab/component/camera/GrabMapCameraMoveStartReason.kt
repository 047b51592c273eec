/*
 * Converts the map SDK's integer camera move start reason into the shared CameraMoveStartReason
 * values.
 */
package com.pridatro.karta.poi.component.map.impl.grab.component.camera

import com.pridatro.karta.poi.component.map.geo.component.camera.CameraMoveStartReason
import com.pridatro.karta.poi.component.map.geo.component.camera.MoveStartByAPI
import com.pridatro.karta.poi.component.map.geo.component.camera.MoveStartByAnimation
import com.pridatro.karta.poi.component.map.geo.component.camera.MoveStartByUser

object GrabMapCameraMoveStartReason {
    // Maps the map SDK's camera move start reason codes
    fun of(reason: Int): CameraMoveStartReason {
        // Only 1 and 3 have their own cases; any other code, such as 2 or an unknown value, yields
        // MoveStartByAnimation.
        return when (reason) {
            1 -> MoveStartByUser
            3 -> MoveStartByAPI
            else -> MoveStartByAnimation
        }
    }
}
