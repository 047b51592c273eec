/*
 * Shows a dialog for entering a Wi-Fi password. newInstance stores the SSID, device id,
 * capabilities and needForget in the fragment arguments. onCreateDialog reads them back, using an
 * empty string or false where one is missing, and passes them to the view model factory. It then
 * binds the inflated layout to the view model and wraps the layout in an AlertDialog that opens
 * with the keyboard up. The binding is valid from onCreateDialog until onDestroyView clears it.
 */
package com.pridatro.karta.cam.ui.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.databinding.WifiInputDialogBinding
import com.pridatro.karta.cam.ui.viewmodel.WifiInfoDialogViewModel
import com.pridatro.karta.cam.ui.viewmodel.WifiInfoDialogVmFactory

class WifiInfoDialogFragment : DialogFragment() {

    private var _binding: WifiInputDialogBinding? = null
    /**
     * Throws if read before onCreateDialog inflates the layout or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Handed to the view model, which calls it to close the dialog.
     */
    private val success: () -> Unit = {
        dismiss()
    }

    private lateinit var wifiInfoDialogViewModel: WifiInfoDialogViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the AlertDialog takes the root view through setView.
        _binding = WifiInputDialogBinding.inflate(LayoutInflater.from(context), null, false)
        // The factory and its arguments are used only when this fragment has no view model yet;
        // otherwise the existing one is returned.
        wifiInfoDialogViewModel = ViewModelProvider(
            this,
            WifiInfoDialogVmFactory(
                binding.root.context.applicationContext,
                arguments?.getString(KEY_SSID, "") ?: "",
                arguments?.getString(KEY_CAPACITIES, "") ?: "",
                arguments?.getBoolean(KEY_NEED_FORGET, false) ?: false,
                arguments?.getString(KEY_DEVICE_ID, "") ?: "",
                success
            )
        )[WifiInfoDialogViewModel::class.java]
        // A view model kept over a rotation closes this dialog, not the destroyed one.
        wifiInfoDialogViewModel.success = success
        binding.vm = wifiInfoDialogViewModel
        // Together with SOFT_INPUT_STATE_VISIBLE below, this makes the keyboard appear on the
        // password field when the dialog opens.
        binding.password.requestFocus()
        val dialog = AlertDialog.Builder(activity as Context, R.style.KartaDialog)
            .setView(binding.root)
            .create()
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val KEY_SSID = "SSID"
        private const val KEY_CAPACITIES = "capabilities"
        private const val KEY_NEED_FORGET = "needForget"
        private const val KEY_DEVICE_ID = "deviceId"

        fun newInstance(
            ssid: String,
            deviceId: String,
            capabilities: String,
            needForget: Boolean
        ): WifiInfoDialogFragment {
            // Arguments survive fragment recreation, so onCreateDialog still finds these values
            // after a restore.
            val bundle = Bundle().apply {
                putString(KEY_SSID, ssid)
                putString(KEY_DEVICE_ID, deviceId)
                putString(KEY_CAPACITIES, capabilities)
                putBoolean(KEY_NEED_FORGET, needForget)
            }
            return WifiInfoDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
