/*
 * Shows a list of categories under a title row and tracks two choices: the one picked in this
 * session, marked with a check view, and the original one, marked with a separate text view.
 * Position 0 is always the title, and each later position p shows categoryList[p - 1]. Clicking a
 * content row builds a Category from what bind wrote into that row, stores it, moves the check to
 * that holder and passes it to selectionListener. The owner sets both selections through the
 * setters and must then call a notify method, because the setters do not redraw anything.
 */
package com.pridatro.karta.poi.presentation.addplace.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseViewHolder
import com.pridatro.karta.poi.model.Category

class CategoryAdapter(
    context: Context,
    private val categoryList: List<Category>,
    internal val selectionListener: (Category) -> Unit
) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    companion object {
        private const val TITLE_TYPE = 0
        private const val CONTENT_TYPE = 1
        private const val FREQUENT_TYPE = 2
        private const val OFFSET = 1
        private const val NO_OF_FREQUENT = 4
    }

    private val title: String = context.getString(R.string.geo_karta_poi_addplacecategory_frequently_used_categories)

    private var selectedCategory: Category? = null
    /**
     * Setting this hides the check on the holder it replaces and shows it on the new one, so only
     * one holder assigned through here shows its check at a time; assigning the same holder again
     * leaves its check visible.
     */
    internal var selectedViewHolder: CategoryViewHolder? = null
        set(value) {
            field?.check?.visibility = View.GONE
            field = value
            field?.check?.visibility = View.VISIBLE
        }

    private var originalSelectedCategory: Category? = null

    fun getSelectedCategory(): Category? {
        return selectedCategory
    }

    fun setSelectedCategory(category: Category?) {
        selectedCategory = category
    }

    fun getOriginalSelectedCategory(): Category? {
        return originalSelectedCategory
    }

    fun setOriginalSelectedCategory(category: Category?) {
        originalSelectedCategory = category
    }

    abstract class CategoryViewHolder(view: View) : BaseViewHolder(view) {
        abstract val check: View?
        abstract val currentCategoryText: TextView?
    }

    class ViewHolder(private val view: View, private val categoryList: List<Category>) :
        CategoryViewHolder(view) {
        val text: TextView = view.findViewById(R.id.category_item_text)
        override val currentCategoryText: TextView = view.findViewById(R.id.category_item_current_selected)
        override val check: View? = view.findViewById(R.id.category_item_check)

        override fun bind() {
            // Minus one for the title row, so adapterPosition 3 reads categoryList[2]. The key is
            // kept in the tag so the click listener can rebuild the category from the view alone.
            val category = categoryList[adapterPosition - 1]
            text.text = category.name
            text.tag = category.key
        }
    }

    class TitleViewHolder(view: View, private val title: String) : CategoryViewHolder(view) {
        override val check: View? = null
        override val currentCategoryText: TextView? = null
        val text: TextView = view.findViewById(R.id.category_item_text)

        override fun bind() {
            text.text = title
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CategoryViewHolder {

        return if (viewType == TITLE_TYPE) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.category_title_item, viewGroup, false)
            TitleViewHolder(view, title)
        } else {
            val layout = if (viewType == CONTENT_TYPE)
                R.layout.category_item
            else R.layout.category_frequent_item
            val view = LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)
            val viewHolder = ViewHolder(view, categoryList)
            view.setOnClickListener {
                selectedViewHolder = viewHolder
                // Reads back the tag and text set in bind, so the result is a new Category with
                // the row's key and name rather than the list's own object.
                selectedCategory = Category(viewHolder.text.tag.toString(), viewHolder.text.text.toString())
                selectedCategory?.run {
                    selectionListener.invoke(this)
                }
            }
            viewHolder
        }
    }

    override fun onBindViewHolder(viewHolder: CategoryViewHolder, position: Int) {
        viewHolder.bind()
        if(getItemViewType(position)!=TITLE_TYPE) {
            // Recycled holders may still show the marker from a prior row, so it is set either
            // way.
            if(originalSelectedCategory?.key==categoryList[position - OFFSET].key) {
                viewHolder.currentCategoryText?.visibility = View.VISIBLE
            } else {
                viewHolder.currentCategoryText?.visibility = View.GONE
            }

            // A matching row becomes the selected holder, which shows its check. Other rows hide
            // it, since a recycled holder may still show the check from an earlier row.
            if (selectedCategory?.key == categoryList[position - OFFSET].key) {
                selectedViewHolder = viewHolder
            } else {
                viewHolder.check?.visibility = View.GONE
            }
        }
    }

    // The first row is the title, so item positions are shifted by OFFSET
    override fun getItemCount(): Int {
        return categoryList.size + OFFSET
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TITLE_TYPE
        } else {
            // Only position 4, which holds the fourth category, takes the frequent layout. With
            // six categories, positions 1 to 3, 5 and 6 use the content layout.
            if (position == NO_OF_FREQUENT) {
                return FREQUENT_TYPE
            }
            return CONTENT_TYPE
        }
    }
}
