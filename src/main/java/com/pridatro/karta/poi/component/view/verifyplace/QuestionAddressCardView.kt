/*
 * Pairs a two-option question card with an address editor and map, and fills the address question
 * contract. The card's choice drives the editor: option one plays slide-up and hides the editor
 * when it ends, option two shows the editor as slide-down starts, and both then call the
 * listener's onUpdate. initialize must run before any interaction, since it stores the listener
 * and wires the editor, card and animations; the map is set up separately through initializeMap.
 * setAnswer pushes an address and location into the editor, and getAnswer returns them.
 */
package com.pridatro.karta.poi.component.view.verifyplace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.view.AddPlaceAddressView
import com.pridatro.karta.poi.component.view.map.GenericMapView
import com.pridatro.karta.poi.component.view.model.AddressAnswer
import com.pridatro.karta.poi.component.view.model.AnswerType
import com.pridatro.karta.poi.di.view.GenericMapViewDependency
import com.pridatro.karta.poi.model.Address

import kotlin.LazyThreadSafetyMode

internal class QuestionAddressCardView @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), IQuestionViewComponent<AddressAnswer> {

    private lateinit var root : View
    private var listener : IQuestionViewEventListener? = null

    private val yes by lazy(LazyThreadSafetyMode.NONE) { context.getString(R.string.ran_karta_yes) }
    private val no by lazy(LazyThreadSafetyMode.NONE) { context.getString(R.string.ran_karta_no)}

    private val animationUp : Animation
    private val animationDown : Animation

    private lateinit var questionCardView: QuestionCardView
    private lateinit var answerAddressView: AddPlaceAddressView

    /**
     * Address and location last passed to setAnswer, which getAnswer reports; until then they are
     * an empty Address and GeoLatLng.empty.
     */
    private var address : Address = Address()
    private var selectedLocation : GeoLatLng = GeoLatLng.empty
    /**
     * A single instance is reused by every getAnswer call, so a reference returned earlier shows
     * later values.
     */
    private var addressAnswer : AddressAnswer = AddressAnswer()

    init {
        root = LayoutInflater.from(context).inflate(R.layout.karta_question_address_card_view, this, true)

        animationUp = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        animationDown = AnimationUtils.loadAnimation(context, R.anim.slide_down)

        questionCardView = root.findViewById(R.id.question_yes_no_name)
        answerAddressView = root.findViewById(R.id.answer_address_view)

        questionCardView.setOptionOneText(yes)
        questionCardView.setOptionTwoText(no)
    }

    private fun setupView() {

        // The editor starts from the stored address, which stays the default Address unless
        // setAnswer ran before initialize.
        answerAddressView.initialize(address, shouldShowMap = true, shouldShowMapPicker = true)
        // initialize stores a non-null listener just before calling this, so the editor receives
        // it here.
        listener?.let {
            answerAddressView.setListener(it)
        }

        questionCardView.initialize(object : QuestionCardView.QuestionCardViewListener{
            override fun onOptionOneSelected() {
                toggleAnswerAnimation(false)
                listener?.onUpdate()
            }

            override fun onOptionTwoSelected() {
                toggleAnswerAnimation(true)
                listener?.onUpdate()
            }
        })

        // Slide-up hides the editor only after it ends so the motion stays visible, while
        // slide-down must make it visible at start because a GONE view is not drawn.
        animationUp.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) = Unit

            override fun onAnimationEnd(animation: Animation) {
                answerAddressView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation) = Unit

        })

        animationDown.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation)  = Unit

            override fun onAnimationEnd(animation: Animation) = Unit

            override fun onAnimationStart(animation: Animation) {
                answerAddressView.visibility = View.VISIBLE
            }

        })

    }

    fun initializeMap(dependency: GenericMapViewDependency, genericMapListener: GenericMapView.GenericMapViewListener) {
        answerAddressView.initializeGenericMap(dependency, genericMapListener)
    }

    fun focusMap(geoLatLng: GeoLatLng) = answerAddressView.focusMap(geoLatLng)
    fun destroyMap() = answerAddressView.destroyMap()


    /**
     * true plays slide-down to reveal the editor; the default false plays slide-up to hide it.
     */
    private fun toggleAnswerAnimation(visibility: Boolean = false) {
        answerAddressView.startAnimation(if (visibility) animationDown else animationUp)
    }

    override fun initialize(questionViewEventListener: IQuestionViewEventListener) {
        listener = questionViewEventListener
        setupView()
    }

    /**
     * Calls that rely on the interface default pass isMandatory = true, unlike QuestionCardView's
     * own default of false.
     */
    override fun setQuestionText(question: String, isMandatory : Boolean) = questionCardView.setQuestionText(question, isMandatory)

    /**
     * A location other than GeoLatLng.empty swaps the map overlay for the snapshot text. In either
     * case the address text is refreshed, the map is focused on the location, and the listener is
     * notified.
     */
    override fun setAnswer(answer: AddressAnswer) {
        address = answer.address
        selectedLocation = answer.geoLatLng

        if(answer.geoLatLng != GeoLatLng.empty) {
            answerAddressView.hideMapOverLay()
            answerAddressView.bindMapSnapShotTextView()
        }

        answerAddressView.updateAddress(address.toString())
        answerAddressView.focusMap(selectedLocation)
        listener?.onUpdate()
    }

    /**
     * Copies the stored values into the shared addressAnswer and returns that same object.
     */
    override fun getAnswer() : AddressAnswer {
        addressAnswer.address = address
        addressAnswer.geoLatLng = selectedLocation
        return addressAnswer
    }

    /**
     * Depends only on which card option is checked, not on whether an address was ever set.
     */
    override fun getAnswerType(): AnswerType = questionCardView.getAnswerType()
}
