/*
 * Shows one star of a star-rating survey row and works out whether it changes when the chosen
 * rating moves. computeState takes the old and new rating and says whether this star is affected,
 * toValue gives the star's state for a rating, and applySelection or applyState then show that
 * state. Stars at or below the rating show the selected image; the rest show the unselected image.
 */
package com.dranenor.mobile4.views.survey

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.dranenor.view.viewscope.ScopedAnimationListener
import com.dranenor.view.viewscope.animation.SimpleAnimationListener
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.ItemSurveyStarBinding

internal class SurveyStarHolder(
        itemView: View
) : SurveyView.SurveyViewHolder(itemView) {
    private val context: Context = itemView.context
    private val binding = ItemSurveyStarBinding.bind(itemView)

    /**
     * Clearing first stops any running star animation before the unselected image is set, so the
     * animation no longer plays over it.
     */
    private fun showUnselectedStar() {
        binding.surveyItemStar.apply {
            clearAnimation()
            setImageResource(R.drawable.ic_survey_star_not_selected)
        }
    }

    /**
     * Plays the explode animation after delay milliseconds and switches to the unselected image
     * when it ends; the listener is wrapped in a view scope made for the star image.
     */
    private fun animateDeselect(delay: Long) {
        val image = binding.surveyItemStar
        val animator = AnimationUtils.loadAnimation(context, R.anim.explode).apply {
            startOffset = delay
            // Explicitly set the duration.
            duration = 50
            setAnimationListener(ScopedAnimationListener(createViewScope(context, binding.surveyItemStar), object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    binding.surveyItemStar.setImageResource(R.drawable.ic_survey_star_not_selected)
                }
            }))
        }
        image.startAnimation(animator)
    }

    private fun showSelectedStar() {
        binding.surveyItemStar.apply {
            clearAnimation()
            setImageResource(R.drawable.ic_survey_star_selected)
        }

    }

    /**
     * Same as animateDeselect, but ends on the selected image.
     */
    private fun animateSelect(delay: Long) {
        val image = binding.surveyItemStar
        val animator = AnimationUtils.loadAnimation(context, R.anim.explode).apply {
            startOffset = delay
            // Explicitly set the duration.
            duration = 50
            setAnimationListener(ScopedAnimationListener(createViewScope(context, binding.surveyItemStar), object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    binding.surveyItemStar.setImageResource(R.drawable.ic_survey_star_selected)
                }
            }))
        }
        image.startAnimation(animator)
    }


    // Returns -1 when this star needs no update, otherwise its index in the change
    override fun computeState(from:Int, to:Int): Int {
        // The same old and new rating means no star changes.
        if (from == to) {
            return -1
        }

        // Raising the rating: only stars above from and up to to change.
        if (from < to) { // Star selection
            if (optionValue <= from) {
                return -1
            } else if (optionValue > to) {
                return -1
            }

            // The index grows with distance from the old rating. For from=2, to=4, star 3 gets 2
            // and star 4 gets 3.
            return ((optionValue - from) + 1)
        }

        // Star deselection
        if (optionValue <= to) {
            return -1
        } else if (optionValue > from) {
            return -1
        }

        // Lowering the rating: stars above to and up to from change, counted down from the old
        // top. For from=4, to=1, star 4 gets 0, star 3 gets 1 and star 2 gets 2; 0 is a real
        // change, not the -1 skip value.
        return (from - optionValue)
    }


    // 1 = selected, 2 = unselected
    override fun toValue(position: Int): Int {
        // Every star at or below the rating is selected, so a rating of 3 fills stars 1 to 3.
        if (optionValue <= position) {
            return 1
        }

        return 2
    }

    override fun applySelection(state:Int) {
        if (state == 1) {
            showSelectedStar()
        } else {
            showUnselectedStar()
        }
    }

    /**
     * Only -1 is handled specially; any other index shows the new image at once, with no delay
     * based on the index.
     */
    override fun applyState(state:Int, index:Int) {
        // Exit early if there is no action to do
        if (index == -1) {
            return
        }

        if (state == 1) {
            showSelectedStar()
        } else {
            showUnselectedStar()
        }
    }
}
