package com.pridatro.karta.poi.component.view.verifyplace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.view.model.AnswerType
import com.pridatro.karta.poi.component.view.model.NameAnswer

/**
 * Card asking whether the place's name is right. The second option ("no") opens a field for the
 * right name, which becomes the answer; the first hides it again.
 */
class QuestionNameCardView @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), IQuestionViewComponent<NameAnswer> {

    private var root: View = LayoutInflater.from(context).inflate(R.layout.karta_question_name_card_view, this, true)
    private var questionCardView: QuestionCardView = root.findViewById(R.id.question_yes_no_name_card)
    private var nameValue: EditText = root.findViewById(R.id.question_name_value)
    /**
     * The labels are read once, on first use; NONE means no locking, so they are for one thread.
     */
    private val yesLabel: String by lazy(LazyThreadSafetyMode.NONE, QuestionNameCardViewYesLabel(context))
    private val noLabel: String by lazy(LazyThreadSafetyMode.NONE, QuestionNameCardViewNoLabel(context))
    private var listener: IQuestionViewEventListener? = null
    private val nameAnswer = NameAnswer()

    /**
     * The listener is stored before the options are wired, so their callbacks can reach it.
     */
    override fun initialize(questionViewEventListener: IQuestionViewEventListener) {
        listener = questionViewEventListener
        questionCardView.setOptionOneText(yesLabel)
        questionCardView.setOptionTwoText(noLabel)
        questionCardView.initialize(object : QuestionCardView.QuestionCardViewListener {
            override fun onOptionOneSelected() {
                // Hiding the field keeps its text, and getAnswer still returns it.
                nameValue.visibility = View.GONE
                listener?.onUpdate()
            }

            override fun onOptionTwoSelected() {
                nameValue.visibility = View.VISIBLE
                listener?.onUpdate()
            }
        })
        // Each edit reports an update, so the listener can recheck the answer.
        nameValue.doAfterTextChanged { listener?.onUpdate() }
    }

    override fun setQuestionText(question: String, isMandatory: Boolean) {
        questionCardView.setQuestionText(question, isMandatory)
    }

    override fun setAnswer(answer: NameAnswer) {
        // Only the field is set, not the selected option. After initialize this also fires
        // onUpdate through the text watcher.
        nameValue.setText(answer.name)
    }

    /**
     * This comes from the yes/no selection, not from the field's text.
     */
    override fun getAnswerType(): AnswerType = questionCardView.getAnswerType()

    /**
     * Returns the same NameAnswer instance on every call, refreshed from the field.
     */
    override fun getAnswer(): NameAnswer = nameAnswer.apply { name = nameValue.text?.toString() }
}
