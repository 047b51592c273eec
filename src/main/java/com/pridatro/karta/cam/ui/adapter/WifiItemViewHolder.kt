/*
 * A sealed base for Wi-Fi list rows, so the adapter can bind any row through one bind method that
 * takes the shared item model type.
 */
package com.pridatro.karta.cam.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.cam.ui.viewmodel.WifiItemViewModel

sealed class WifiItemViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(model: WifiItemViewModel)
}
