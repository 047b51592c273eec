/*
 * Shows POI search results in a RecyclerView, one row per item, and in SEARCH mode appends one
 * add-place row after the list. getItemViewType, getItemCount and onBindViewHolder each compare
 * the position with the list size to tell that row apart. Clicks report the adapter position to
 * the optional listener. For example, three items in SEARCH mode give a count of four, and
 * position 3 becomes the add-place row.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseViewHolder
import com.pridatro.karta.poi.model.PoiItem
import com.pridatro.karta.poi.util.AddressFormatUtils

class SearchPoiAdapter(
    private val poiItem: List<PoiItem>,
    private val searchPoiType: SearchPoiType,
    private val onItemClickListener: ((Int) -> Unit)?
) :
    RecyclerView.Adapter<SearchPoiAdapter.AbstractViewHolder>() {

    override fun getItemViewType(position: Int) =
        if (searchPoiType == SearchPoiType.SEARCH && position >= poiItem.size) ADD_PLACE_TYPE else SEARCH_TYPE

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AbstractViewHolder {
        val layoutId = when (viewType) {
            ADD_PLACE_TYPE -> R.layout.item_karta_search_poi_add_place
            else -> R.layout.item_karta_search_poi
        }
        val view = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
        // The add-place row gets a POICheckViewHolder on the add-place layout, and every result
        // row gets a SearchPOIViewHolder.
        return when (viewType) {
            SEARCH_TYPE -> {
                SearchPOIViewHolder(view)
            }
            else -> {
                POICheckViewHolder(view)
            }
        }.apply {
            // For the add-place row the reported position equals the list size, which lets the
            // listener tell it apart from a result.
            onItemClickListener?.let { listener -> itemView.setOnClickListener { listener(adapterPosition) } }
        }
    }

    override fun onBindViewHolder(viewHolder: AbstractViewHolder, position: Int) {
        // Skips the add-place row, which has no item to bind and keeps its inflated content.
        if (position < poiItem.size) {
            viewHolder.bind()
        }
    }

    override fun getItemCount() =
        poiItem.size + if (searchPoiType == SearchPoiType.SEARCH) 1 else 0

    abstract class AbstractViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * These are nullable because findViewById returns null when a layout lacks the view, and
         * binding then skips that text.
         */
        val text1: TextView? = view.findViewById(R.id.search_poi_item_text_1)
        val text2: TextView? = view.findViewById(R.id.search_poi_item_text_2)
        val text3: TextView? = view.findViewById(R.id.search_poi_item_text_3)

        var index: Int = -1
    }

    inner class SearchPOIViewHolder(view: View) : AbstractViewHolder(view) {
        override fun bind() {
            poiItem[adapterPosition].apply {
                text1?.text = name
                text2?.text =
                    AddressFormatUtils.getDistanceWithAddress(
                        distance ?: 0.0.toFloat(),
                        address?.street ?: ""
                    )
                text3?.text = poiItem[adapterPosition].category.name
                index = adapterPosition
            }
        }
    }

    inner class POICheckViewHolder(view: View) : AbstractViewHolder(view) {
        override fun bind() {
            poiItem[adapterPosition].apply {
                text1?.text = name
                text2?.text = address?.street
                index = adapterPosition
            }
        }
    }

    companion object {
        private const val SEARCH_TYPE = 0
        private const val ADD_PLACE_TYPE = 1
    }
}
