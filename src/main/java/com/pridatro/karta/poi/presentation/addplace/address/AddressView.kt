/*
 * Shows an address edit form inside the hosting activity and hands the edited address back through
 * a listener. show must run first: it displays the layout, wires the street watcher and the save
 * button, then re-applies any address assigned earlier. Until then the field getters return null,
 * so assigning address only stores it. Saving writes the field texts into that same Address
 * object, notifies the listener and navigates back.
 */
package com.pridatro.karta.poi.presentation.addplace.address

import android.view.View
import android.widget.Button
import androidx.core.widget.doAfterTextChanged
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.component.view.ClearableEditText
import com.pridatro.karta.poi.model.Address
import dagger.Lazy
import javax.inject.Inject

class AddressView(private val baseActivity: BaseActivity) : BaseView<AddressViewModel> {

    @Inject
    override lateinit var viewModelProvider: Lazy<AddressViewModel>

    override val layout: Int
        get() = R.layout.add_place_address

    /**
     * Views are looked up in the current view on each access; they are null while view is still
     * null.
     */
    private val saveBtn get() = view?.findViewById<Button>(R.id.address_save_btn)
    private val blockField get() = view?.findViewById<ClearableEditText>(R.id.block_field_value)
    private val streetField get() = view?.findViewById<ClearableEditText>(R.id.street_field_value)
    private val unitField get() = view?.findViewById<ClearableEditText>(R.id.unit_field_value)
    private val postCodeField get() = view?.findViewById<ClearableEditText>(R.id.post_code_field_value)
    /**
     * Resolved once, at construction, and set as the toolbar title on each call to show.
     */
    private val title = baseActivity.getString(R.string.geo_karta_poi_addplaceaddress_edit_address)

    var addressSelectionListener: IAddressSelectionListener? = null

    /**
     * Null until show displays something. Later calls to show display this view again rather than
     * the layout resource.
     */
    internal var view: View? = null

    var address: Address? = null
        set(value) {
            // A null address, or any null component, clears the matching field to an empty string.
            field = value
            blockField?.setText(value?.block ?: "")
            streetField?.setText(value?.street ?: "")
            unitField?.setText(value?.unit ?: "")
            postCodeField?.setText(value?.postCode ?: "")
        }

    override fun hide() = Unit

    override fun dismiss() = Unit

    override fun show() {
        baseActivity.setToolbarTitle(title)
        // If a view already exists, it is displayed again. Otherwise the layout resource is
        // displayed and the result is kept.
        view = view?.let { baseActivity.display(it) } ?: baseActivity.display(layout)

        bindStreetField()
        bindSave()
        // Fills the fields with an address set before the view existed.
        address = address
    }

    private fun bindStreetField() {
        streetField?.apply {
            doAfterTextChanged {
                val value = text.toString()
                // Blank means empty or whitespace only, so a street of three spaces makes the
                // button unclickable and marks it selected.
                val isValueEmpty = value.isBlank()

                saveBtn?.isClickable = isValueEmpty.not()
                saveBtn?.isSelected = isValueEmpty
            }
        }
    }

    private fun bindSave() {
        saveBtn?.setOnClickListener {
            val updatedAddress = address
            // With no address set, nothing is written or reported, but the screen still goes back.
            if (updatedAddress != null) {
                updatedAddress.block = blockField?.text.toString()
                updatedAddress.street = streetField?.text.toString()
                updatedAddress.unit = unitField?.text.toString()
                updatedAddress.postCode = postCodeField?.text.toString()
                addressSelectionListener?.onAddressSelected(updatedAddress)
            }
            baseActivity.onBackPressed()
        }
    }
}
