/*
 * Shows a yes/no question asking whether a place's category is correct, with the current category
 * shown below it as tappable text. No callbacks are wired until initialize runs: it stores the
 * event listener and then hooks up the inner question card, both slide animations and the category
 * click. Choosing option two slides the category text down into view, option one slides it up and
 * hides it, and both choices, like setAnswer, call the listener's onUpdate. The selected category
 * lives in a field and is copied into one reused CategoryAnswer whenever getAnswer is called.
 */
package com.pridatro.karta.poi.component.view.verifyplace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.view.model.AnswerType
import com.pridatro.karta.poi.component.view.model.CategoryAnswer
import com.pridatro.karta.poi.model.Category

class QuestionCategoryCardView @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), IQuestionViewComponent<CategoryAnswer> {

    /**
     * With attachToRoot set to true, inflate returns this view itself, so the lookups below search
     * the inflated children.
     */
    private var root: View = LayoutInflater.from(context).inflate(R.layout.karta_question_category_card_view, this, true)
    /**
     * Both animations are loaded once and reused on every toggle; their listeners are attached in
     * setupView.
     */
    private val animationUp = AnimationUtils.loadAnimation(context, R.anim.slide_up)
    private val animationDown = AnimationUtils.loadAnimation(context, R.anim.slide_down)
    private var questionCardView: QuestionCardView = root.findViewById(R.id.question_yes_no_category)
    private var categoryValue: TextView = root.findViewById(R.id.question_category_value)
    private var listener: IQuestionViewEventListener? = null
    private var category: Category? = null
    /**
     * This single instance is handed out by every getAnswer call, so callers holding it see later
     * changes.
     */
    private val categoryAnswer = CategoryAnswer()

    private fun setupView() {

        questionCardView.initialize(object : QuestionCardView.QuestionCardViewListener {
            override fun onOptionOneSelected() {
                toggleAnswerAnimation(false)
                listener?.onUpdate()
            }

            override fun onOptionTwoSelected() {
                toggleAnswerAnimation(true)
                listener?.onUpdate()
            }

        })

        animationUp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // Hiding waits for the end of the slide-up so the text stays visible while it moves
            // out.
            override fun onAnimationEnd(animation: Animation) {
                categoryValue.visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })

        animationDown.setAnimationListener(object : Animation.AnimationListener {
            // Showing happens at the start of the slide-down, otherwise a GONE view would animate
            // unseen.
            override fun onAnimationStart(animation: Animation) {
                categoryValue.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })

        categoryValue.setOnClickListener {
            listener?.onCategoryClick()
        }

        // Default wording, which a later setQuestionText call replaces.
        questionCardView.setQuestionText("Is Commercial building the correct category of this place?* ")
    }

    /**
     * true picks the slide-down that reveals the text; false picks the slide-up that hides it.
     */
    private fun toggleAnswerAnimation(visibility: Boolean) {
        categoryValue.startAnimation(if (visibility) animationDown else animationUp)
    }

    override fun initialize(questionViewEventListener: IQuestionViewEventListener) {
        listener = questionViewEventListener
        setupView()
    }

    override fun setQuestionText(question: String, isMandatory: Boolean) {
        questionCardView.setQuestionText(question, isMandatory)
    }

    /**
     * A null category leaves the text empty and clears both the stored and the shared answer
     * before notifying the listener.
     */
    override fun setAnswer(answer: CategoryAnswer) {
        categoryValue.text = answer.category?.name
        category = answer.category
        categoryAnswer.category = category
        listener?.onUpdate()
    }

    override fun getAnswerType(): AnswerType {
        return questionCardView.getAnswerType()
    }

    override fun getAnswer(): CategoryAnswer {
        // Re-syncs the shared object from the field so it matches the latest setAnswer.
        categoryAnswer.apply { category = this@QuestionCategoryCardView.category }
        return categoryAnswer
    }
}
