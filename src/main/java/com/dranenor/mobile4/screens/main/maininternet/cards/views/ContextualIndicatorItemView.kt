/*
 * Shows one contextual indicator row made of a static icon and a Lottie dots animation.
 * showLoading loops a loading segment. showClassification picks a marker pair and a spoken
 * description for scores ONE to FIVE, plays that segment once and prepares a grey-to-other colour
 * animation for the icon. animateThenShow chains items: when this item's dots animation ends, its
 * listener calls showClassification on the next item. For accessibility, the icon and dots
 * descriptions are merged into one announced string.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.views

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.dranenor.mobile4.screens.main.CIClassification
import com.dranenor.mobile4.views.fadeInRemaining
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.ContextualIndicatorItemBinding

class ContextualIndicatorItemView : ConstraintLayout {

    private val binding = ContextualIndicatorItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, Styleable.ContextualIndicatorItemView, defStyleAttr, 0).apply {
            try {
                // Index 0 is the icon resource and index 1 its description. Each is applied only
                // when present; otherwise the layout's defaults remain.
                val iconId = getResourceId(0, -1)
                if (iconId != -1) {
                    setIcon(iconId)
                }
                val iconContentDescription = getString(1)
                if (iconContentDescription != null) {
                    setIconContentDescription(iconContentDescription)
                }
            } finally {
                recycle()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private fun playFrameRange(view: LottieAnimationView, start: String, end: String) {
        // Widening the range first drops the previous segment's limits. A new minimum placed above
        // an old maximum then does not conflict with it, for example when moving from the score 1
        // segment to the score 5 segment.
        view.setMinAndMaxFrame(Int.MIN_VALUE, Int.MAX_VALUE)
        // The start and end values are marker names in the Lottie composition, not frame numbers.
        view.setMinFrame(start)
        view.setMaxFrame(end)
    }

    private fun setIcon(iconId: Int) {
        binding.icon.setImageResource(iconId)
    }

    private fun setIconContentDescription(description: String) {
        binding.icon.contentDescription = description
    }

    private fun setDotsContentDescription(description: String) {
        binding.dots.contentDescription = description
    }

    fun showClassification(classification: CIClassification) {
        val startFrame: String
        val endFrame: String

        // Each score from ONE to FIVE sets its own dots description and marker pair. Any other
        // value falls back to the loading markers and leaves the previous dots description in
        // place.
        when (classification) {
            CIClassification.ONE -> {
                setDotsContentDescription(context.getString(R.string.contextual_indicators_score1))
                startFrame = SCORE1_START
                endFrame = SCORE1_END
            }

            CIClassification.TWO -> {
                setDotsContentDescription(context.getString(R.string.contextual_indicators_score2))
                startFrame = SCORE2_START
                endFrame = SCORE2_END
            }

            CIClassification.THREE -> {
                setDotsContentDescription(context.getString(R.string.contextual_indicators_score3))
                startFrame = SCORE3_START
                endFrame = SCORE3_END
            }

            CIClassification.FOUR -> {
                setDotsContentDescription(context.getString(R.string.contextual_indicators_score4))
                startFrame = SCORE4_START
                endFrame = SCORE4_END
            }

            CIClassification.FIVE -> {
                setDotsContentDescription(context.getString(R.string.contextual_indicators_score5))
                startFrame = SCORE5_START
                endFrame = SCORE5_END
            }

            else -> {
                startFrame = LOADING_START
                endFrame = LOADING_END
            }
        }

        val dots = binding.dots
        dots.fadeInRemaining()
        playFrameRange(dots, startFrame, endFrame)
        // A repeat count of 0 plays the chosen segment once, unlike the endless loop in
        // showLoading.
        dots.repeatCount = 0
        dots.playAnimation()

        onAnimationEnd()

        // ArgbEvaluator blends the two packed colour ints channel by channel, moving the icon's
        // colour filter from grey to the second colour.
        val colorAnimar = ObjectAnimator.ofObject(
            binding.icon,
            "colorFilter",
            ArgbEvaluator(),
            ContextCompat.getColor(context, R.color.dranenor_grey),
            ContextCompat.getColor(context, R.color.whiteOT)
        )

        ScopedAnimationRunner.builder()
            .setView(this)
            .setAnimator(colorAnimar)
            .build()
    }

    fun showLoading() {
        val dots = binding.dots
        dots.fadeInRemaining()
        playFrameRange(dots, LOADING_START, LOADING_END)
        // -1 is the infinite repeat count, so the loading segment loops until a later call plays a
        // segment with a finite count.
        dots.repeatCount = -1
        dots.playAnimation()
        val description = context.getString(R.string.contextual_indicators_score_calculating)
        setDotsContentDescription(description)
    }

    /**
     * Puts the icon back to grey, the starting colour of the classification colour animation.
     */
    fun resetIconColor() {
        binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.dranenor_grey))
    }

    fun animateThenShow(
        nextItemView: ContextualIndicatorItemView,
        classification: CIClassification
    ) {
        // The listener goes on this item's dots, not the next item's. The next item therefore
        // starts its classification only when this item's animation ends.
        binding.dots.addAnimatorListener(ClassificationAnimatorListener(nextItemView, classification))
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        val iconContentDescription = binding.icon.contentDescription
        val dotsContentDescription = binding.dots.contentDescription

        // Joins both descriptions with a space; for example, icon "Download" and dots "Good" give
        // "Download Good".
        val totalContentDescription = "$iconContentDescription $dotsContentDescription"

        // The combined string is set as both description and text, so the row is announced as a
        // single node.
        info?.contentDescription = totalContentDescription
        info?.text = totalContentDescription
    }

    // Shows the classification on the next item once this item's animation ends
    class ClassificationAnimatorListener(
        private val view: ContextualIndicatorItemView,
        private val classification: CIClassification
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
        }

        /**
         * Calling showClassification starts the next item's dots animation, which can in turn
         * trigger a listener that item holds.
         */
        override fun onAnimationEnd(animation: Animator) {
            view.showClassification(classification)
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }
    }

    /**
     * These marker names must exist in the dots composition, and each score uses one start/end
     * pair.
     */
    companion object {
        const val LOADING_START = "loadingStart"
        const val SCORE1_START = "1start"
        const val SCORE2_START = "2start"
        const val SCORE3_START = "3start"
        const val SCORE4_START = "4start"
        const val SCORE5_START = "5start"

        const val LOADING_END = "loadingEnd"
        const val SCORE1_END = "1end"
        const val SCORE2_END = "2end"
        const val SCORE3_END = "3end"
        const val SCORE4_END = "4end"
        const val SCORE5_END = "5end"
    }
}
