package com.fenvovel.osv.obd.manager

/**
 * The car's OBD-II adapter. Recording with a dashcam takes no OBD speed: no adapter is connected,
 * so the shutter never gets an OBD speed and uses GPS only.
 */
class ObdManager {

    /**
     * Always false, so any OBD check sees no adapter and recording falls back to GPS.
     */
    fun isConnected(): Boolean = false
}
