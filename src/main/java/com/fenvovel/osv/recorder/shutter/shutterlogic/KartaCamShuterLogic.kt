package com.fenvovel.osv.recorder.shutter.shutterlogic

/**
 * The KartaCam [ShutterLogic] implementation. [GpsShutterLogic] child that only changes its priority [getPriority].
 */
class KartaCamShuterLogic : GpsShutterLogic() {

    /**
     * Fixed priority value. This is the only way it differs from GpsShutterLogic.
     */
    override fun getPriority(): Int {
        return 5
    }
}
