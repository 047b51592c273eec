/*
 * Base of list rows, carrying a type number that tells rows apart.
 */
package com.pridatro.karta.cam.ui.viewmodel

sealed class ListItemViewModel(
    val type: Int
)
