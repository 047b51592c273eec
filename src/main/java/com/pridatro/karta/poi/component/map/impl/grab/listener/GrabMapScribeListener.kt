/*
 * Adapts the map SDK's scribe hooks to the app logger. A message is sent to debug logging only
 * when both tag and message are present, and the level is ignored. Tracking events are dropped,
 * and experiment lookups return fixed values instead of the given defaults.
 */
package com.pridatro.karta.poi.component.map.impl.grab.listener

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.mapsdk.scribe.AbsGrabMapScribe

class GrabMapScribeListener(private val logger: Logger) : AbsGrabMapScribe() {

    override fun log(tag: String?, level: Int, msg: String?) {
        if (tag != null && msg != null) {
            logger.d(tag, msg)
        }
    }

    override fun onTrack(eventName: String?, customValue: MutableMap<String, String>?) {
    }

    override fun getExperimentVariable(name: String?, default: String?): String {
        return ""
    }

    override fun getExperimentVariable(name: String?, default: Boolean): Boolean {
        return false
    }
}
