/*
 * Lists scanned Wi-Fi networks and adds one footer row at the end that opens the manual
 * add-network screen for deviceId. The item count is data.size + 1, and getItemViewType marks only
 * the last position as the footer. onCreateViewHolder maps the footer type to
 * AddManuallyViewHolder and every other type to WifiRegularItemViewHolder.
 */
package com.pridatro.karta.cam.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.cam.ui.AddNetworkActivity
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.base.utils.activity
import com.pridatro.karta.cam.ui.databinding.WifiAddNetworkItemBinding
import com.pridatro.karta.cam.ui.databinding.WifiScanItemBinding
import com.pridatro.karta.cam.ui.utils.startActivityWithDeviceId
import com.pridatro.karta.cam.ui.viewmodel.WifiAddManuallyViewModel
import com.pridatro.karta.cam.ui.viewmodel.WifiItemViewModel
import com.pridatro.karta.cam.ui.viewmodel.WifiRegularItemViewModel

private const val ITEM_REGULAR = 1

private const val ITEM_FOOTER = 2

/**
 * @see R.layout.wifi_scan_item
 * @see R.layout.wifi_add_network_item
 */
class WifiAdapter(private val data: List<WifiRegularItemViewModel>, private val deviceId: String) :
    RecyclerView.Adapter<WifiItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiItemViewHolder {
        // Any view type other than ITEM_REGULAR gets the add-network footer layout.
        if (viewType == ITEM_REGULAR) {
            val wifiScanItemBinding: WifiScanItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.wifi_scan_item, parent, false
            )
            return WifiRegularItemViewHolder(wifiScanItemBinding)
        }
        val addNetworkItemBinding: WifiAddNetworkItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.wifi_add_network_item, parent, false
        )
        return AddManuallyViewHolder(addNetworkItemBinding)
    }

    override fun onBindViewHolder(holder: WifiItemViewHolder, position: Int) {
        // With three networks, positions 0 to 2 bind network items and position 3 binds the
        // footer.
        if (position < data.size)
            holder.bind(data[position])
        else
            holder.bind(WifiAddManuallyViewModel view@{ v ->
                val activity = v.activity()
                    ?: return@view
                startActivityWithDeviceId(AddNetworkActivity::class.java, activity, deviceId)
            })
    }

    // add manual setting item to the end of list
    override fun getItemCount() = data.size + 1

    override
    /**
     * When the list is empty, position 0 is the footer, so the add-network row always appears.
     */
    fun getItemViewType(position: Int) = if (position == data.size) ITEM_FOOTER else ITEM_REGULAR
}
