/*
 * The open base RecyclerView holder that IoT list row holders such as IotDeviceViewHolder extend.
 */
package com.pridatro.karta.cam.qrscan.scan

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class IotItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
