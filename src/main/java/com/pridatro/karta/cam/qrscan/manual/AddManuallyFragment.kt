/*
 * Fragment for typing a device id by hand. It inflates a data-binding layout and binds two view
 * models: an ErrorBarViewModel as the error variable, and a KartaAddManuallyViewModel built
 * through KartaAddManuallyFactory that receives the same ErrorBarViewModel as its error output.
 */
package com.pridatro.karta.cam.qrscan.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.qrscan.BR
import com.pridatro.karta.cam.qrscan.deviceType
import com.pridatro.karta.cam.qrscan.databinding.FragmentKartacamAddManuallyBinding
import com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel

class AddManuallyFragment : Fragment() {

    private var _binding: FragmentKartacamAddManuallyBinding? = null
    /**
     * Throws if used outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKartacamAddManuallyBinding.inflate(inflater, container, false)
        // Both view models are scoped to this fragment, so they outlive view recreation, and the
        // factory runs only when no instance exists yet.
        ViewModelProvider(this).get(ErrorBarViewModel::class.java).also { vm ->
            binding.setVariable(BR.error, vm)
            binding.setVariable(
                BR.vm, ViewModelProvider(
                    this, KartaAddManuallyFactory(
                        activity?.application!!, deviceType, vm
                    )
                )[KartaAddManuallyViewModel::class.java]
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not retained.
        _binding = null
    }
}
