/*
 * Question-view callbacks: the address view's listener plus a category click and an update signal.
 */
package com.pridatro.karta.poi.component.view.verifyplace

import com.pridatro.karta.poi.component.view.AddPlaceAddressView

interface IQuestionViewEventListener : AddPlaceAddressView.AddPlaceAddressViewListener {
    fun onCategoryClick()
    fun onUpdate()
}
