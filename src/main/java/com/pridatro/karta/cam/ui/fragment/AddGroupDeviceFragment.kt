package com.pridatro.karta.cam.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pridatro.karta.cam.qrscan.DEVICE_TYPE_GROUP
import com.pridatro.karta.cam.ui.databinding.FragmentAddGroupDeviceBinding

/**
 * Adds a group of cameras: the button opens the QR scan for the group's master camera.
 */
class AddGroupDeviceFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAddGroupDeviceBinding.inflate(inflater, container, false)
        binding.addDeviceBtn.setOnClickListener { startQrScan(this, DEVICE_TYPE_GROUP) }
        return binding.root
    }
}
