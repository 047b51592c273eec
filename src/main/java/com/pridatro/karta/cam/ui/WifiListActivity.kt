/*
 * Shows the Wi-Fi network list for a device by inflating its layout and binding a
 * WifiListViewModel from vmFactory, so the list's content reaches the screen through the layout's
 * bindings.
 */
package com.pridatro.karta.cam.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.ui.databinding.ActivityWifiListBinding
import com.pridatro.karta.cam.ui.viewmodel.WifiListViewModel

class WifiListActivity : DeviceIdActivity() {
    private lateinit var binding: ActivityWifiListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiListBinding.inflate(layoutInflater)
        binding.wifiViewModel = ViewModelProvider(this, vmFactory)
            .get(WifiListViewModel::class.java)
        setContentView(binding.root)
    }
}
