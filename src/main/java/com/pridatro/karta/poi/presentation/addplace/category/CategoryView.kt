/*
 * Displays the category picker screen inside the host activity and connects the list adapter, the
 * view model and a selection callback. On first use, show inflates the layout and injects
 * dependencies; after that it reuses the kept view. Every call to show builds a new adapter and
 * requests categories, and when they arrive they refill the shared list and scroll to the current
 * category. Choosing a row writes the choice into category, informs categorySelectionListener and
 * leaves the screen through the back action.
 */
package com.pridatro.karta.poi.presentation.addplace.category

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.di.contribute.CategoryViewDependency
import com.pridatro.karta.poi.di.contribute.CategoryViewModule
import com.pridatro.karta.poi.di.contribute.DaggerCategoryViewComponent
import com.pridatro.karta.poi.model.Category

import dagger.Lazy

import javax.inject.Inject

class CategoryView(
    private val baseActivity: BaseActivity,
    private val categoryViewDependency: CategoryViewDependency
) : BaseView<CategoryViewModel> {

    private val title: String = baseActivity.getString(R.string.geo_karta_poi_addplacecategory_select_category)

    @Inject
    override lateinit var viewModelProvider: Lazy<CategoryViewModel>

    override val layout = R.layout.category

    private val categoryList = mutableListOf<Category>()

    private var view: View? = null
    /**
     * The setter reaches the adapter only once it exists. Before that, bindRecycler copies the
     * value in when it creates the adapter.
     */
    var category: Category? = null
        set(value) {
            field = value
            if (this::adapter.isInitialized) {
                adapter.setSelectedCategory(value)
                adapter.notifyDataSetChanged()
            }
        }
    var originalCategory: Category? = null
        set(value) {
            field = value
            if (this::adapter.isInitialized) {
                adapter.setOriginalSelectedCategory(value)
                adapter.notifyDataSetChanged()
            }
        }
    var categorySelectionListener: ICategorySelectionListener? = null
    internal lateinit var adapter: CategoryAdapter

    override fun show() {
        baseActivity.setToolbarTitle(title)
        var view = this.view?.run {
            baseActivity.display(this)
        }
        // A null result means no view was kept from an earlier show, so the layout is inflated and
        // injection runs here, before bindRecycler reads viewModel.
        if (view == null) {
            view = baseActivity.display(layout)
            setupDI()
        }
        this.view = view
        bindRecycler()
    }

    override fun hide() {
    }

    override fun dismiss() {
    }

    private fun bindRecycler() {
        adapter = CategoryAdapter(baseActivity, categoryList, this::onCategorySelection)
        adapter.setSelectedCategory(category)
        adapter.setOriginalSelectedCategory(originalCategory)
        val categoryRecycler = baseActivity.findViewById<RecyclerView>(R.id.category_recycler)
        viewModel.categoriesList.observe(baseActivity, Observer { categories ->
            categoryList.clear()
            categoryList.addAll(categories)
            adapter.notifyDataSetChanged()
            category?.run {
                // Runs each time the list is published. The current category is found by name, not
                // by key.
                val selectedItem = categoryList.find { item -> item.name == name }
                val index = categoryList.indexOf(selectedItem)
                categoryRecycler.scrollToPosition(index)
            }
        })
        categoryRecycler.adapter = adapter
        viewModel.onCategory()
    }

    private fun onCategorySelection(chosenCategory: Category) {
        category?.copy()
        // The fields are overwritten in place, so anything else holding this same Category object
        // sees the new key and name. When category is null nothing is stored, and only the
        // listener hears of the choice.
        category?.apply {
            key = chosenCategory.key
            name = chosenCategory.name
        }
        categorySelectionListener?.onCategorySelected(chosenCategory)
        baseActivity.onBackPressed()
    }

    private fun setupDI() {
        DaggerCategoryViewComponent.builder()
            .categoryViewModule(CategoryViewModule(baseActivity))
            .categoryViewDependency(categoryViewDependency)
            .build()
            .inject(this)
    }
}
