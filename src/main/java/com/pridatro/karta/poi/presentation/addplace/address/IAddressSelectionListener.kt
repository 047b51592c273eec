/*
 * Callback that receives the edited address when the address screen saves.
 */
package com.pridatro.karta.poi.presentation.addplace.address

import com.pridatro.karta.poi.model.Address

interface IAddressSelectionListener {
    fun onAddressSelected(address: Address)
}
