/*
 * Binds the footer row of the Wi-Fi list, which is the manual add-network entry, to its view
 * model. WifiAdapter creates this holder only for the footer layout.
 */
package com.pridatro.karta.cam.ui.adapter

import com.pridatro.karta.cam.ui.BR
import com.pridatro.karta.cam.ui.databinding.WifiAddNetworkItemBinding
import com.pridatro.karta.cam.ui.viewmodel.WifiAddManuallyViewModel
import com.pridatro.karta.cam.ui.viewmodel.WifiItemViewModel

class AddManuallyViewHolder(private val binding: WifiAddNetworkItemBinding) :
    WifiItemViewHolder(binding) {
    override fun bind(model: WifiItemViewModel) {
        // A model of any other type returns early, and the row keeps whatever it showed before.
        if (model !is WifiAddManuallyViewModel)
            return
        binding.setVariable(BR.vm, model)
        // Applies the binding now, so a recycled row does not briefly show the old model.
        binding.executePendingBindings()
    }
}
