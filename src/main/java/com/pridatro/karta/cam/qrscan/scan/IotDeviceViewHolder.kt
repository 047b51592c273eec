/*
 * Holds an IoT device list row and binds its layout once, throwing if the view carries no data
 * binding.
 */
package com.pridatro.karta.cam.qrscan.scan

import android.view.View

import androidx.databinding.DataBindingUtil

import com.pridatro.karta.cam.qrscan.databinding.LayoutItemIotDevcieBinding

internal class IotDeviceViewHolder(itemView: View) : IotItemViewHolder(itemView) {

    val binding = DataBindingUtil.bind<LayoutItemIotDevcieBinding>(itemView)!!
}
