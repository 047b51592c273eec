/*
 * Contract for a question view: it takes an event listener, shows question text, holds a typed
 * answer and reports the chosen answer type.
 */
package com.pridatro.karta.poi.component.view.verifyplace

import com.pridatro.karta.poi.component.view.model.Answer
import com.pridatro.karta.poi.component.view.model.AnswerType

internal interface IQuestionViewComponent<T: Answer> {
    fun initialize(questionViewEventListener: IQuestionViewEventListener)
    fun setQuestionText(question:String, isMandatory : Boolean = true)
    fun setAnswer(answer:T)
    fun getAnswer() : T
    fun getAnswerType() : AnswerType
}
