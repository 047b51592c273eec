/*
 * Shows one tab title per ContributionTabType in a RecyclerView and keeps at most one title
 * highlighted. Selection happens in two ways. A click highlights its holder directly and reports
 * the position through onTabClick. selectTitle instead stores a position and rebinds every row, so
 * that onBindViewHolder highlights the matching row and clears the rest.
 */
package com.pridatro.karta.poi.presentation.landing.contribution.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.view.SelectiveTextView
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionTabType

class ContributionTabTitleAdapter(private val context: Context, private val types: List<ContributionTabType>,
                                  val onTabClick: (Int) -> Unit) : RecyclerView.Adapter<ContributionTabTitleAdapter.ViewHolder>() {
    /**
     * Assigning a holder first unhighlights the previous one and then highlights the new one, so a
     * single bound holder shows as selected.
     */
    private var selectedViewHolder: ViewHolder? = null
        set(value) {
            field?.setSelect(false)
            field = value
            field?.setSelect(true)
        }
    private var selectedPosition: Int? = null
    fun selectTitle(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(
            R.layout.item_kartapoi_main_title_contribution, viewGroup, false
        )
    ).apply {
        itemView.setOnClickListener {
            selectedViewHolder = this
            onTabClick(adapterPosition)
        }
    }

    override fun getItemCount() = types.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.title.text = context.getText(types[position].title)
        // With no stored position, every bound row is cleared. Clicks do not change
        // selectedPosition, so a rebind follows the last selectTitle call.
        selectedPosition?.let {
            if (it == position) {
                selectedViewHolder = viewHolder
            } else {
                viewHolder.setSelect(false)
            }
        } ?: viewHolder.setSelect(false)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<SelectiveTextView>(R.id.contribution_title)
        private val line = view.findViewById<View>(R.id.contribution_title_bottom_line)
        fun setSelect(select: Boolean) {
            title.setSelectedText(select)
            // The underline uses GONE rather than INVISIBLE, so it takes no layout space when
            // unselected.
            line.visibility = if (select) View.VISIBLE else View.GONE
        }
    }

}
