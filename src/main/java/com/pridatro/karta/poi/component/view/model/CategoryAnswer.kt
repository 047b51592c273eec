/*
 * Carries a corrected category and writes it to AnswerResponse.category only for a NO answer; any
 * other answer clears that field.
 */
package com.pridatro.karta.poi.component.view.model

import com.pridatro.karta.poi.model.Category

class CategoryAnswer(var category: Category? = null) : Answer {

    override fun load(answerType: AnswerType, answerResponse: AnswerResponse) {
        if (answerType == AnswerType.NO) {
            answerResponse.category = category
        } else {
            answerResponse.category = null
        }
    }

    /**
     * A NO answer is valid only once a category has been chosen.
     */
    override fun isValid(answerType: AnswerType): Boolean =
        answerType == AnswerType.YES || (answerType == AnswerType.NO && category != null)

}
