package com.pridatro.karta.cam.ui.fragment

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pridatro.karta.cam.ui.ConnectActivity
import com.pridatro.karta.cam.ui.databinding.FragmentBleOffBinding
import com.pridatro.karta.cam.ui.receiver.BluetoothReceiver
import com.pridatro.karta.cam.ui.receiver.registerBluetoothReceiver

/**
 * Shown by ConnectActivity while Bluetooth is off: the button asks the system to turn it on, and
 * once the adapter reports STATE_ON the activity checks Bluetooth again and moves on.
 */
class BleOffFragment : Fragment() {

    private val bluetoothReceiver = object : BluetoothReceiver() {
        override fun bluetoothOn() {
            (activity as? ConnectActivity)?.checkBle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBleOffBinding.inflate(inflater, container, false)
        binding.bleOffBtn.setOnClickListener {
            startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        registerBluetoothReceiver(requireContext(), bluetoothReceiver)
    }

    override fun onStop() {
        super.onStop()
        requireContext().unregisterReceiver(bluetoothReceiver)
    }
}
