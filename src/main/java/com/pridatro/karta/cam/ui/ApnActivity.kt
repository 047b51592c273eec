/*
 * Shows the APN screen for one device, binding an ApnViewModel that is built for deviceId through
 * the shared factory.
 */
package com.pridatro.karta.cam.ui

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.cam.ui.databinding.ActivityApnBinding
import com.pridatro.karta.cam.ui.viewmodel.ApnViewModel
import com.pridatro.karta.cam.ui.viewmodel.DeviceIdVmFactory

class ApnActivity : DeviceIdActivity() {

    private lateinit var binding: ActivityApnBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityApnBinding.inflate(layoutInflater)

        // ViewModelProvider returns the same view model across configuration changes of this
        // activity.
        val apnVm = ViewModelProvider(
            this, DeviceIdVmFactory(application, deviceId)
        )[ApnViewModel::class.java]
        binding.apnVm = apnVm

        setContentView(binding.root)

    }
}
