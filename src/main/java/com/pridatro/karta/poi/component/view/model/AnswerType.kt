/*
 * Answer states; every isValid here rejects NONE and accepts YES.
 */
package com.pridatro.karta.poi.component.view.model

enum class AnswerType {
    NONE, YES, NO
}
