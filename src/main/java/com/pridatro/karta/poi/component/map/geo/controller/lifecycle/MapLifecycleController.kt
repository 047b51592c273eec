/*
 * Adds to MapLifecycle a way to register no-argument callbacks for resume, pause, start, stop,
 * destroy and low-memory events.
 */
package com.pridatro.karta.poi.component.map.geo.controller.lifecycle

interface MapLifecycleController : MapLifecycle {

    fun registerOnResume(onResumeCallback: () -> Unit)

    fun registerOnPause(onPauseCallback: () -> Unit)

    fun registerOnStart(onStartCallback: () -> Unit)

    fun registerOnStop(onStopCallback: () -> Unit)

    fun registerOnDestroy(onDestroyCallback: () -> Unit)

    fun registerOnLowMemory(onLowMemoryCallback: () -> Unit)
}
