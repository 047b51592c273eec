/*
 * Contract for one question's answer: validating it and copying it into an AnswerResponse.
 */
package com.pridatro.karta.poi.component.view.model

interface Answer {

    fun isValid(answerType: AnswerType): Boolean

    fun load(answerType: AnswerType, answerResponse: AnswerResponse)

}
