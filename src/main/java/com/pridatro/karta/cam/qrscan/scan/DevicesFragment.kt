/*
 * Builds the device list screen: it inflates the data-binding layout and sets its vm to a
 * DevicesViewModel made by DevicesViewModelFactory. The view model is scoped to this fragment, so
 * the same instance comes back when the view is rebuilt while the fragment lives.
 */
package com.pridatro.karta.cam.qrscan.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.qrscan.databinding.FragmentKartacamScanDeviceBinding
import com.pridatro.karta.cam.qrscan.deviceType

class DevicesFragment : Fragment() {
    private var _binding: FragmentKartacamScanDeviceBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentKartacamScanDeviceBinding.inflate(inflater, container, false)
        binding.vm = ViewModelProvider(
            this,
            DevicesViewModelFactory(
                activity?.application!!,
                deviceType
            )
        ).get(DevicesViewModel::class.java)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the view is not held past its life; binding throws if it is used after
        // this.
        _binding = null
    }
}
