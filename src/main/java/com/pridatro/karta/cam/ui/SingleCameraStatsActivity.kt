/*
 * Shows camera statistics for one device by binding a SingleCameraStatsViewModel, built for this
 * device id, to the stats layout.
 */
package com.pridatro.karta.cam.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.ui.databinding.ActivityCameraStatsBinding
import com.pridatro.karta.cam.ui.viewmodel.DeviceIdVmFactory
import com.pridatro.karta.cam.ui.viewmodel.stats.SingleCameraStatsViewModel

class SingleCameraStatsActivity : DeviceIdActivity() {

    private lateinit var binding: ActivityCameraStatsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCameraStatsBinding.inflate(layoutInflater)

        // DeviceIdVmFactory gives the view model the application and deviceId. ViewModelProvider
        // keeps one instance per activity scope, and the binding gets it before setContentView.
        binding.cameraStatsVM = ViewModelProvider(
            this,
            DeviceIdVmFactory(application, deviceId),
        ).get(SingleCameraStatsViewModel::class.java)

        setContentView(binding.root)
    }
}
