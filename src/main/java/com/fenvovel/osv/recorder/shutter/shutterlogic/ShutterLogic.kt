package com.fenvovel.osv.recorder.shutter.shutterlogic

import android.location.Location

/**
 * A rule for taking frames. Several logics compete; the functional one of highest priority is used.
 */
abstract class ShutterLogic {

    /**
     * false until setFunctional(true).
     */
    private var functional = false

    fun setFunctional(functional: Boolean) {
        this.functional = functional
    }

    fun isFunctional(): Boolean = functional

    /**
     * The higher value ranks above.
     */
    abstract fun getPriority(): Int

    /**
     * @return true when this logic is functional and ranks above [other].
     */
    fun betterThan(other: ShutterLogic?): Boolean =
        functional && (other == null || !other.isFunctional() || getPriority() > other.getPriority())

    /**
     * Handles a new position.
     * @return the distance in meters since the last frame when a frame is due now, else null.
     */
    abstract fun onLocationChanged(location: Location): Double?

    /**
     * Forgets the last frame's position, so the next position takes a frame.
     */
    abstract fun reset()
}
