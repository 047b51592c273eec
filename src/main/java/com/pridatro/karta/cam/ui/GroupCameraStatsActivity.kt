/*
 * Shows statistics for one camera of a group, passing its deviceId, master id and group position
 * from the intent into the stats view model factory. startGroupCameraStatsActivity writes those
 * extras and starts the activity.
 */
package com.pridatro.karta.cam.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.parsePosition
import com.pridatro.karta.cam.ui.databinding.ActivityCameraStatsBinding
import com.pridatro.karta.cam.ui.viewmodel.stats.GroupCameraStatsViewModel
import com.pridatro.karta.cam.ui.viewmodel.stats.GroupCameraStatsVmFactory

private const val MASTER_ID = "masterId"

private const val POSITION = "position"

class GroupCameraStatsActivity : DeviceIdActivity() {

    private lateinit var binding: ActivityCameraStatsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraStatsBinding.inflate(layoutInflater)
        // A missing master id becomes an empty string.
        val masterId = intent?.getStringExtra(MASTER_ID) ?: ""
        // Position travels as a byte: a missing extra falls back to FRONT's byte, and a null
        // intent or null parse result falls back to FRONT itself.
        val position = intent?.let { parsePosition(it.getByteExtra(POSITION, GroupPosition.FRONT.position)) }
            ?: GroupPosition.FRONT
        val vmFactory = GroupCameraStatsVmFactory(application, deviceId, masterId, position)
        // Obtained through ViewModelProvider, so the same model survives configuration changes.
        binding.cameraStatsVM = ViewModelProvider(this, vmFactory)
            .get(GroupCameraStatsViewModel::class.java)
        setContentView(binding.root)
    }
}

fun startGroupCameraStatsActivity(
    context: Context,
    deviceId: String,
    masterId: String,
    position: GroupPosition
) = Intent(context, GroupCameraStatsActivity::class.java).apply {
    // The byte form is stored here so getByteExtra in onCreate can read it back.
    putExtra(POSITION, position.position)
    putExtra("deviceId", deviceId)
    putExtra(MASTER_ID, masterId)
}.run(context::startActivity)
