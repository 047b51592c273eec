/*
 * Shows report-problem categories as a list in which at most one row is marked as selected.
 * Tapping a row stores its category as the selection, rebinds every row so only that row shows the
 * check icon, and passes the category to the listener.
 */
package com.pridatro.karta.poi.presentation.reportproblem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.model.ReportProblemCategory

/**
 * selectedCategory may be null until the first tap, and onBindViewHolder compares each row's
 * category to it with ==.
 */
internal class ReasonsAdapter(private var selectedCategory: ReportProblemCategory?, private val onSelectionListener: (ReportProblemCategory) -> Unit) : RecyclerView.Adapter<ReasonsAdapter.VH>() {
    private var categoryKeys = listOf<ReportProblemCategory>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.karta_report_problem_item, parent, false)
        return VH(v)
                .also {
                    v.setOnClickListener { _ ->
                        selectedCategory = categoryKeys[it.adapterPosition]
                        // Rebinding all rows is what clears the check icon on the row that was
                        // selected before.
                        notifyDataSetChanged()
                        onSelectionListener.invoke(selectedCategory!!)
                    }
                }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val key = categoryKeys[position]
        holder.bind(key.resourceKey, key == selectedCategory)
    }

    override fun getItemCount(): Int = categoryKeys.size

    /**
     * A null list is ignored, and the current rows stay as they are.
     */
    fun loadData(data: List<ReportProblemCategory>?) {
        data?.let {
            categoryKeys = it
            notifyDataSetChanged()
        }

    }


    class VH(view: View) : RecyclerView.ViewHolder(view) {

        private val title: TextView = view.findViewById(R.id.title)
        private val check: ImageView = view.findViewById(R.id.check)

        fun bind(otherResourceKey: Int, selected: Boolean) {
            title.setText(itemView.context.getText(otherResourceKey))
            // GONE rather than INVISIBLE, so unselected rows keep no space for the icon.
            check.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }
}
