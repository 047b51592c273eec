package com.fenvovel.osv.ui.fragment.camera.controls.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenvovel.osv.common.listener.ListenerDefault
import com.fenvovel.osv.utils.Log
import com.fenvovel.osv.utils.isBatteryAcceptable

/**
 * Broadcast receiver used to check the battery level.
 * Fires a callback in case its level is not acceptable,
 * @see isBatteryAcceptable
 * Callback will be issued only once per minute, in order to avoid a big number of events.
 */
class BatteryLevelReceiver(val listener: ListenerDefault) : BroadcastReceiver() {
    //timestamp which holds the previous execution time of this receiver
    private var currentTimeStamp: Long = 0
    override fun onReceive(context: Context, intent: Intent) {
        val currentTimeMillis = System.currentTimeMillis()
        val timeDelta = currentTimeMillis - currentTimeStamp
        // Because the timestamp starts at 0, the first broadcast always passes this gate; after
        // that the battery is checked at most once per 60000 ms.
        if (timeDelta > 60000) {
            if (!isBatteryAcceptable(intent)) {
                Log.d(BatteryLevelReceiver::class.java.name, "onReceive. Status: Battery critical.")
                listener.onCallback()
            }
            // Updated whether or not the battery was acceptable, so a healthy reading also starts
            // a new one-minute window.
            currentTimeStamp = currentTimeMillis
        }
    }
}
