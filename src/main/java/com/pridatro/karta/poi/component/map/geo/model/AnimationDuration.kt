/*
 * Wraps an animation length in milliseconds; only this module can create instances.
 */
package com.pridatro.karta.poi.component.map.geo.model

open class AnimationDuration internal constructor(durationMs: Int) {
    val inMs: Int = durationMs
}
