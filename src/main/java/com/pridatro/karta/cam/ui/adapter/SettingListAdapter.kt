/*
 * Shows setting rows and hardware-stat rows in one RecyclerView. Each item's type field picks the
 * layout in onCreateViewHolder, while onBindViewHolder picks the bind overload from the item's
 * class. The two must match: an item whose type and class disagree is bound to a layout that may
 * not declare the variable being set.
 */
package com.pridatro.karta.cam.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.viewmodel.HardwareItemViewModel
import com.pridatro.karta.cam.ui.viewmodel.ListItemViewModel
import com.pridatro.karta.cam.ui.viewmodel.SettingsItemViewModel

/**
 * @see res/layout/setting_list_item.xml
 */
class SettingListAdapter(private val data: List<ListItemViewModel>) :
    RecyclerView.Adapter<SettingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        // view type 2 is a hardware stats item
        val binding: ViewDataBinding = if (viewType == 2) {
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.stats_hardware_item,
                parent,
                false
            )
        } else {
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.setting_list_item,
                parent,
                false
            )
        }
        return SettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        // Items of any other ListItemViewModel subclass are left unbound.
        when (val model = data[position]) {
            is SettingsItemViewModel -> holder.bind(model)
            is HardwareItemViewModel -> holder.bind(model)
        }
    }

    override fun getItemCount() = data.size

    /**
     * The type comes straight from the item, and every value other than 2 selects
     * setting_list_item.
     */
    override fun getItemViewType(position: Int) = data[position].type
}
