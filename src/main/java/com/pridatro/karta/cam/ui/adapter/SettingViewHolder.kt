/*
 * Holds one settings-list row over a plain ViewDataBinding, because the adapter gives it either of
 * two layouts. Each bind overload sets the variable for its model type and then flushes the
 * binding.
 */
package com.pridatro.karta.cam.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.cam.ui.BR
import com.pridatro.karta.cam.ui.viewmodel.HardwareItemViewModel
import com.pridatro.karta.cam.ui.viewmodel.SettingsItemViewModel

class SettingViewHolder(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(model: SettingsItemViewModel) {
        // Data binding ignores a variable that the inflated layout does not declare, so binding
        // the wrong model type leaves the row unchanged.
        binding.setVariable(BR.settingListItemVM, model)
        binding.executePendingBindings()
    }

    fun bind(model: HardwareItemViewModel) {
        binding.setVariable(BR.hardware, model)
        binding.executePendingBindings()
    }

}
