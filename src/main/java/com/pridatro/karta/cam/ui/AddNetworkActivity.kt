/*
 * Shows a screen for adding a Wi-Fi network to the device named by deviceId. Its view model is
 * built from the launch intent's extras.
 */
package com.pridatro.karta.cam.ui

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.cam.ui.databinding.ActivityAddNetworkBinding
import com.pridatro.karta.cam.ui.viewmodel.WifiAddNetworkViewModel
import com.pridatro.karta.cam.ui.viewmodel.WifiAddNetworkVmFactory

class AddNetworkActivity : DeviceIdActivity() {
    private lateinit var binding: ActivityAddNetworkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddNetworkBinding.inflate(layoutInflater)
        // If the extras are missing, the view model gets an empty SSID and needForget is false.
        val vm = ViewModelProvider(
            this,
            WifiAddNetworkVmFactory(
                application,
                deviceId,
                defaultSsid = intent?.getStringExtra("defaultSsid") ?: "",
                needForget = intent?.getBooleanExtra("needForget", false) ?: false
            )
        )[WifiAddNetworkViewModel::class.java]
        binding.vm = vm
        setContentView(binding.root)

        // Focus goes to the SSID field only after the bound layout is set as content.
        binding.ssid.requestFocus()
    }
}
