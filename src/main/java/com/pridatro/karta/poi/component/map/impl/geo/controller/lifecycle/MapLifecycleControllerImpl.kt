/*
 * Holds one callback per map lifecycle stage and runs it when the matching map method is called,
 * so the map owner supplies the behaviour and the host only forwards its lifecycle events.
 */
package com.pridatro.karta.poi.component.map.impl.geo.controller.lifecycle

import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycleController

internal open class MapLifecycleControllerImpl : MapLifecycleController {

    /**
     * Each slot holds a single callback, so registering again replaces the previous one rather
     * than adding to it.
     */
    private var onStart: (() -> Unit)? = null
    private var onResume: (() -> Unit)? = null
    private var onPause: (() -> Unit)? = null
    private var onStop: (() -> Unit)? = null
    private var onDestroy: (() -> Unit)? = null
    private var onLowMemory: (() -> Unit)? = null

    override fun registerOnStart(registerOnStart: () -> Unit) {
        onStart = registerOnStart
    }

    override fun registerOnResume(registerOnResume: () -> Unit) {
        onResume = registerOnResume
    }

    override fun registerOnPause(registerOnPause: () -> Unit) {
        onPause = registerOnPause
    }

    override fun registerOnStop(registerOnStop: () -> Unit) {
        onStop = registerOnStop
    }

    override fun registerOnDestroy(registerOnDestroy: () -> Unit) {
        onDestroy = registerOnDestroy
    }

    override fun registerOnLowMemory(registerOnLowMemory: () -> Unit) {
        onLowMemory = registerOnLowMemory
    }

    /**
     * A call made before the matching callback is registered does nothing, since a null slot is
     * skipped.
     */
    override fun pauseMap() {
        onPause?.invoke()
    }

    override fun resumeMap() {
        onResume?.invoke()
    }

    override fun startMap() {
        onStart?.invoke()
    }

    override fun stopMap() {
        onStop?.invoke()
    }

    override fun destroyMap() {
        onDestroy?.invoke()
    }

    override fun onLowMemoryMap() {
        onLowMemory?.invoke()
    }
}
