/*
 * Shows a question with two radio options and reports which one is checked. init reads
 * orientation, font and text size from XML attributes once. The font and size are only applied
 * when initialize is called, which also stores the listener and starts forwarding radio changes as
 * option-one or option-two callbacks. getAnswerType turns the checked button into YES, NO or NONE.
 */
package com.pridatro.karta.poi.component.view.verifyplace

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.view.model.AnswerType
import com.pridatro.karta.poi.util.setMandatoryField

internal class QuestionCardView @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var root : View
    private var listener : QuestionCardViewListener? = null

    private lateinit var questionText : TextView
    private lateinit var radioButtonOne : RadioButton
    private lateinit var radioButtonTwo : RadioButton
    private lateinit var radioButtonGroup: RadioGroup
    private var questionTextSize: Float = 0F
    private var questionTextFontFamily: Int = 0

    init {
        root = LayoutInflater.from(context).inflate(R.layout.karta_question_card_view, this, true)

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.QuestionCardView, 0, 0)

        // 0 is the default and equals RadioGroup.HORIZONTAL, so the options sit side by side
        // unless the attribute says otherwise.
        val orientation = styledAttrs.getInt(R.styleable.QuestionCardView_optionOrientation, 0)

        questionTextFontFamily = styledAttrs.getResourceId(R.styleable.QuestionCardView_questionTextFontFamily, R.font.sanomat_medium)
        questionTextSize = styledAttrs.getDimension(R.styleable.QuestionCardView_questionTextSize, resources.getDimension(R.dimen.text_size_m))

        questionText = root.findViewById(R.id.question_text)
        radioButtonOne = root.findViewById(R.id.option_one)
        radioButtonTwo = root.findViewById(R.id.option_two)
        radioButtonGroup = root.findViewById(R.id.option_group)

        radioButtonGroup.orientation = orientation

        // The TypedArray must be recycled after its last read, and every value needed later is
        // already copied into fields.
        styledAttrs.recycle()
    }

    fun initialize(questionCardViewListener: QuestionCardViewListener) {
        listener = questionCardViewListener

        // getDimension returned pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it
        // a second time.
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionTextSize)
        questionText.typeface =
            ResourcesCompat.getFont(context, questionTextFontFamily)


        // Dispatch is by view id. clearCheck reports id -1, which matches neither branch, so
        // resetting fires no callback. Tapping the already checked button changes nothing and
        // fires nothing.
        radioButtonGroup.setOnCheckedChangeListener { radioGroup, id ->
            requestFocus()
            when(id) {
                R.id.option_one -> {listener?.onOptionOneSelected()}
                R.id.option_two -> {listener?.onOptionTwoSelected()}
            }
        }
    }

    /**
     * The default here is false, while callers going through IQuestionViewComponent get true.
     * Mandatory text goes through the setMandatoryField extension instead of plain setText.
     */
    fun setQuestionText(text : String, isMandatory : Boolean = false) = if(isMandatory)questionText.setMandatoryField( text ) else questionText.setText(text)
    fun setQuestionText(spannableBuilder: SpannableStringBuilder) = questionText.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
    fun setOptionOneText(text : String) {  radioButtonOne.text = text }
    fun setOptionTwoText(text : String) { radioButtonTwo.text = text }
    fun isOptionOneSelected() : Boolean { return radioButtonOne.isChecked }
    fun isOptionTwoSelected() : Boolean { return radioButtonTwo.isChecked }
    fun resetOptionSelection() { radioButtonGroup.clearCheck() }
    /**
     * Option one is tested first, so it wins if both report checked. With no selection, including
     * after resetOptionSelection, the result is NONE.
     */
    fun getAnswerType() : AnswerType {
        return when {
            isOptionOneSelected() -> {
                AnswerType.YES
            }
            isOptionTwoSelected() -> {
                AnswerType.NO
            }
            else -> {
                AnswerType.NONE
            }
        }
    }

    interface QuestionCardViewListener {
        fun onOptionOneSelected()
        fun onOptionTwoSelected()
    }
}
