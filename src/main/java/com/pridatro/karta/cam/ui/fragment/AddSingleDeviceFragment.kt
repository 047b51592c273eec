package com.pridatro.karta.cam.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pridatro.karta.cam.qrscan.DEVICE_TYPE_SINGLE
import com.pridatro.karta.cam.qrscan.KartaCamQrScan
import com.pridatro.karta.cam.ui.databinding.FragmentAddSingleDeviceBinding

/**
 * Adds one camera: the button opens the QR scan for a single camera.
 */
class AddSingleDeviceFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAddSingleDeviceBinding.inflate(inflater, container, false)
        binding.addDeviceBtn.setOnClickListener { startQrScan(this, DEVICE_TYPE_SINGLE) }
        return binding.root
    }
}

/**
 * Opens the QR scan and closes the connect screen, so Back from the scan does not return to it;
 * the scan result opens the settings screen itself.
 */
internal fun startQrScan(fragment: Fragment, deviceType: Int) {
    fragment.activity?.let {
        KartaCamQrScan.start(it, deviceType)
        it.finish()
    }
}
