/*
 * Holds one connected flag for each of the four group positions. It answers per-position queries
 * through an exhaustive when, so adding a GroupPosition value forces a change here.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.GroupPosition.BACK
import com.pridatro.karta.cam.device.GroupPosition.FRONT
import com.pridatro.karta.cam.device.GroupPosition.LEFT
import com.pridatro.karta.cam.device.GroupPosition.RIGHT

data class GroupConnectionData(
    private val frontConnected: Boolean,
    private val rightConnected: Boolean,
    private val backConnected: Boolean,
    private val leftConnected: Boolean
) {
    fun isConnected(position: GroupPosition): Boolean = when (position) {
        FRONT -> frontConnected
        RIGHT -> rightConnected
        BACK -> backConnected
        LEFT -> leftConnected
    }
}
