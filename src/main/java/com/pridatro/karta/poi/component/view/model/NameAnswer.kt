/*
 * Carries a corrected name, written to AnswerResponse.name only for a NO answer and cleared
 * otherwise.
 */
package com.pridatro.karta.poi.component.view.model

class NameAnswer(var name : String? =null): Answer {

    /**
     * A null or blank name, such as "  ", makes a NO answer invalid.
     */
    override fun isValid(answerType: AnswerType): Boolean =
        answerType == AnswerType.YES || (answerType == AnswerType.NO && (!name.isNullOrBlank()))

    override fun load(answerType: AnswerType, answerResponse: AnswerResponse) {
        if (answerType == AnswerType.NO) {
            answerResponse.name = name
        } else {
            answerResponse.name = null
        }
    }
}
