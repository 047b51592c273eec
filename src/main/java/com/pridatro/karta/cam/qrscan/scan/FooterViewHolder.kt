/*
 * Holds the adapter's footer row with its data binding; the !! throws if the view has none.
 */
package com.pridatro.karta.cam.qrscan.scan

import android.view.View
import androidx.databinding.DataBindingUtil
import com.pridatro.karta.cam.qrscan.databinding.LayoutItemEnterCameraIdBinding

class FooterViewHolder(itemView: View) : IotItemViewHolder(itemView) {
    val binding: LayoutItemEnterCameraIdBinding = DataBindingUtil.bind(itemView)!!
}
