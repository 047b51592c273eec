/*
 * Reacts to Bluetooth adapter state broadcasts by calling bluetoothOn only when the new state is
 * STATE_ON. Other states and actions do nothing. registerBluetoothReceiver subscribes an instance
 * to ACTION_STATE_CHANGED on the given context.
 */
package com.pridatro.karta.cam.ui.receiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

open class BluetoothReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED == intent?.action) {
            intent.extras?.apply {
                // A missing EXTRA_STATE reads as 0, which matches no case.
                when (getInt(BluetoothAdapter.EXTRA_STATE)) {
                    BluetoothAdapter.STATE_ON -> {
                        bluetoothOn()
                    }
                }
            }
        }
    }

    // Called when the adapter is switched on; subclasses override to react.
    open fun bluetoothOn() {

    }
}

/**
 * Returns the registerReceiver result.
 */
fun registerBluetoothReceiver(context: Context, receiver: BluetoothReceiver) =
    context.registerReceiver(
        receiver,
        IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
    )
