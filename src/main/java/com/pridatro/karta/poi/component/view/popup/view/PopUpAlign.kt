/*
 * Three alignment choices for a popup: start, center or end.
 */
package com.pridatro.karta.poi.component.view.popup.view

enum class PopUpAlign {
    START, CENTER, END
}
