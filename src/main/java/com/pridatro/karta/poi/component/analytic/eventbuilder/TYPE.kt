/*
 * Defines two kinds, new and pending, each carrying its lower-case string in key.
 */
package com.pridatro.karta.poi.component.analytic.eventbuilder

enum class TYPE(val key: String) {
    NEW("new"), PENDING("pending")
}
