/*
 * Shows a screen with one button that starts the QR scan used to add a new device, then closes the
 * host activity.
 */
package com.pridatro.karta.cam.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.pridatro.karta.cam.qrscan.KartaCamQrScan
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.databinding.FragmentAddDeviceBinding

/**
 * do a qr scan to add a new device
 */
class AddDeviceFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_device,
            container,
            false
        ) as FragmentAddDeviceBinding
        binding.addDeviceBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startQrScan();
            }
        })
        return binding.root
    }

    private fun startQrScan() {
        // If the fragment is no longer attached, activity is null and the tap does nothing.
        activity?.let {
            KartaCamQrScan.start(it)
            // Finishing the host right after launching the scan means that backing out of the
            // scanner won't return to this screen.
            it.finish()
        }
    }
}
