/*
 * Hosts the manual-add screen. It binds a StatusBarViewModel to the layout and places a
 * DevicesFragment and an AddManuallyFragment in the same container, showing the device list and
 * hiding the input form.
 */
package com.pridatro.karta.cam.qrscan.manual

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.qrscan.R
import com.pridatro.karta.cam.qrscan.databinding.ActivityKartacamAddManuallyBinding
import com.pridatro.karta.cam.qrscan.scan.DevicesFragment

class KartaAddManuallyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityKartacamAddManuallyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKartacamAddManuallyBinding.inflate(layoutInflater).apply {
            statusBar = ViewModelProvider(
                this@KartaAddManuallyActivity,
                ViewModelProvider.AndroidViewModelFactory(application)
            )[StatusBarViewModel::class.java]
        }
        setContentView(binding.root)
        val deviceListFrag = DevicesFragment()
        val addManuallyFrag = AddManuallyFragment()
        // Runs only on first creation, because the fragment manager restores both fragments after
        // recreation and adding them again would duplicate them; the tags let each fragment be
        // found later.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.container_add_manually, deviceListFrag, TAB_DEVICE_LIST)
            .add(R.id.container_add_manually, addManuallyFrag, TAB_INPUT_ID)
            .hide(addManuallyFrag)
            .show(deviceListFrag)
            .commitAllowingStateLoss()
    }
}
