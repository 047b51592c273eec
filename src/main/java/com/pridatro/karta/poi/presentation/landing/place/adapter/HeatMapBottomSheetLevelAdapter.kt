package com.pridatro.karta.poi.presentation.landing.place.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pridatro.karta.poi.R

/**
 * Adapter responsible for populating RecyclerView with items from items
 */
internal class HeatMapBottomSheetLevelAdapter(
        private val items: List<Int>
) : RecyclerView.Adapter<HeatMapBottomSheetLevelAdapter.ViewHolder>() {

    /**
     * View holder to reference each view in items View
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.landing_heat_map_bottom_sheet_level_view, viewGroup, false)

        return ViewHolder(view)
    }

    // Use the items to set the background color of each level view
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Each item is taken as a packed ARGB color int, so position n paints level n with
        // items[n].
        viewHolder.view.setBackgroundColor(items[position]);
    }

    // Return the size of your items
    override fun getItemCount() = items.size

}
