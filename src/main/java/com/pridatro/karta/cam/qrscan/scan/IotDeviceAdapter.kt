/*
 * Shows the scanned devices followed by one footer row, with both row kinds bound to the same
 * DevicesViewModel. getItemViewType and getItemCount choose rows by position against devices,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder gives it its device and the
 * view model.
 */
package com.pridatro.karta.cam.qrscan.scan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.cam.qrscan.R
import com.pridatro.karta.iot.KartaIotDevice
import java.util.ArrayList

private const val VIEW_TYPE_DEVICE = 1
private const val VIEW_TYPE_FOOTER = 2

class IotDeviceAdapter(val vm: DevicesViewModel) : RecyclerView.Adapter<IotItemViewHolder>() {
    /**
     * Replaced, not copied, each time the view model receives a new list.
     */
    var devices: List<KartaIotDevice> = ArrayList()
        set(value) {
            field = value
            // The whole list is reported changed, so inserted or removed rows and the footer's move
            // are shown too.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IotItemViewHolder {
        // Any view type other than VIEW_TYPE_DEVICE gets the footer layout.
        return if (viewType == VIEW_TYPE_DEVICE) {
            IotDeviceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_item_iot_devcie, parent, false)
            )
        } else {
            FooterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_item_enter_camera_id, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: IotItemViewHolder, position: Int) {
        if (holder is IotDeviceViewHolder) {
            holder.binding.run {
                device = devices[position]
                vm = this@IotDeviceAdapter.vm
            }
        } else if (holder is FooterViewHolder) {
            holder.binding.vm = vm
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the footer: with 3 devices, positions 0 to 2 are devices and 3 is the
        // footer, and an empty list still shows the footer alone.
        return devices.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < devices.size) VIEW_TYPE_DEVICE else VIEW_TYPE_FOOTER
    }
}
