package com.pridatro.karta.cam.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.ui.databinding.FragmentConnectBinding
import com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel
import com.pridatro.karta.cam.ui.utils.AUTO_CONNECT
import com.pridatro.karta.cam.ui.utils.DEVICE_ID
import com.pridatro.karta.cam.ui.viewmodel.ConnectViewModel
import com.pridatro.karta.cam.ui.viewmodel.ConnectVmFactory

/**
 * Builds the connect screen for a known device id; with autoConnect it starts connecting as soon
 * as the screen is first created.
 */
fun newConnectFragment(deviceId: String, autoConnect: Boolean): ConnectFragment =
    ConnectFragment().apply {
        arguments = bundleOf(DEVICE_ID to deviceId, AUTO_CONNECT to autoConnect)
    }

/**
 * Connect, connect-new and unlink for one device, with the connect errors shown in the error bar.
 */
class ConnectFragment : Fragment() {

    private lateinit var connectVM: ConnectViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val deviceId = arguments?.getString(DEVICE_ID) ?: ""
        val binding = FragmentConnectBinding.inflate(inflater, container, false)
        // One error bar model is bound to the layout and also handed to the connect model as its
        // error output.
        val errorVM = ViewModelProvider(this).get(ErrorBarViewModel::class.java)
        connectVM = ViewModelProvider(this, ConnectVmFactory(requireActivity().application, errorVM, deviceId))
            .get(ConnectViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.errorVM = errorVM
        binding.connectVM = connectVM
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first creation connects by itself; a recreated screen waits for the button.
        if (savedInstanceState == null && arguments?.getBoolean(AUTO_CONNECT, false) == true) {
            connectVM.connectToDevice(activity)
        }
    }
}
