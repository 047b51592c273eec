/*
 * Binds a scanned-network row by narrowing the shared bind to WifiRegularItemViewModel and setting
 * the row layout's variable.
 */
package com.pridatro.karta.cam.ui.adapter

import com.pridatro.karta.cam.ui.BR
import com.pridatro.karta.cam.ui.databinding.WifiScanItemBinding
import com.pridatro.karta.cam.ui.viewmodel.WifiItemViewModel
import com.pridatro.karta.cam.ui.viewmodel.WifiRegularItemViewModel

class WifiRegularItemViewHolder(private val binding: WifiScanItemBinding) : WifiItemViewHolder(binding) {
    override
    fun bind(model: WifiItemViewModel) {
        // Any other model type returns early and leaves the row's previous values in place.
        if (model !is WifiRegularItemViewModel)
            return
        binding.setVariable(BR.wifiItemVM, model)
        binding.executePendingBindings()
    }
}
