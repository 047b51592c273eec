/*
 * Four sides a popup gravity can name: left, right, top, bottom.
 */
package com.pridatro.karta.poi.component.view.popup.view

enum class PopUpGravity {
    LEFT, RIGHT, TOP, BOTTOM
}
