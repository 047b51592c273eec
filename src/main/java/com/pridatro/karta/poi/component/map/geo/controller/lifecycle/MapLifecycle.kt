/*
 * Lifecycle hooks that a map component is driven through, one per host event.
 */
package com.pridatro.karta.poi.component.map.geo.controller.lifecycle

interface MapLifecycle {

    fun stopMap()

    fun startMap()

    fun resumeMap()

    fun pauseMap()

    fun destroyMap()

    fun onLowMemoryMap()
}
