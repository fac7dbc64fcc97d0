package com.dranenor.mobile4.views.survey

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.dranenor.commoncardsframework.survey.SurveyOption
import com.dranenor.view.viewscope.ScopedAnimationListener
import com.dranenor.view.viewscope.animation.SimpleAnimationListener
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.ItemSurveyBoxBinding
import timber.log.Timber

internal class SurveyNumberHolder(itemView: View, parent:ViewGroup, private val itemCount:Int) : SurveyView.SurveyViewHolder(itemView) {

    private val context: Context = itemView.context
    private val binding = ItemSurveyBoxBinding.bind(itemView)
    /**
     * With a single item both isFirst and isLast hold.
     */
    private val isFirst get() = bindingAdapterPosition == 0
    private val isLast get() = bindingAdapterPosition == itemCount - 1

    init {
        // This runs during construction, so the parent must already be measured for the width to
        // be non-zero.
        setParentWidth(parent)
    }

    private fun visibilityFor(state:Int) =
            if (state == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

    /**
     * Shows the option's value and picks the box backgrounds for the item's position.
     */
    override fun bind(surveyOption: SurveyOption) {
        super.bind(surveyOption)

        // Set the background based on the item position. The first and last items use their
        // own backgrounds
        when {
            // When an item is both first and last, the first-item backgrounds win because when
            // takes the first match.
            isFirst -> {
                binding.surveyItemBoxBackground.setBackgroundResource(R.drawable.survey_box_background_first)
                binding.surveyItemBoxSelectedBackground.setBackgroundResource(R.drawable.survey_box_selected_background_first)
            }
            isLast -> {
                binding.surveyItemBoxBackground.setBackgroundResource(R.drawable.survey_box_background_last)
                binding.surveyItemBoxSelectedBackground.setBackgroundResource(R.drawable.survey_box_selected_background_last)
            }
            else -> {
                binding.surveyItemBoxBackground.setBackgroundResource(R.drawable.survey_box_background_middle)
                binding.surveyItemBoxSelectedBackground.setBackgroundResource(R.drawable.survey_box_selected_background_middle)
            }
        }

        binding.surveyItemBoxText.text = String.format("%d", surveyOption.value)
    }

    // Returns -1 when this item needs no update, otherwise 0
    override fun computeState(from:Int, to:Int): Int {
        if (from == to) {
            return -1
        }

        // Only one box is selected at a time, so only the old choice and the new choice change.
        if (surveyOption.value == from) {
            return 0
        }
        if (surveyOption.value == to) {
            return 0
        }
        return -1
    }

    // 1 = selected, 2 = unselected
    override fun toValue(position: Int): Int {
        // Unlike the stars, only the exact value is selected; lower values stay unselected.
        if (optionValue == position) {
            return 1
        }

        return 2
    }

    override fun applySelection(state:Int) {
        // Hide or show the selection view
        binding.surveyItemBoxSelectedBackground.visibility = visibilityFor(state)
        // Keeps the text's selected state in step with the background so state-based resources
        // match.
        binding.surveyItemBoxText.isSelected = state == 1
    }

    override fun applyState(state:Int, index:Int) {
        Timber.d("Set selection state, position: ${bindingAdapterPosition}, state:$state, index: $index")
        // Exit early if there is no action to do
        if (index == -1) {
            return
        }

        // Select or deselect?
        val animId = if (state == 1) {
                    // animate selection
                    R.anim.survey_item_text_box_grow
                } else {
                    // animate deselection
                    R.anim.survey_item_text_box_shrink
                }

        // The background is shown before either animation, so a shrinking box stays visible. The
        // end listener then hides it through applySelection when state is not 1.
        binding.surveyItemBoxSelectedBackground.visibility = View.VISIBLE
        val animator = AnimationUtils.loadAnimation(context, animId).apply {
            duration = 200

            // Apply the selection state once the animation completes
            setAnimationListener(ScopedAnimationListener(createViewScope(context, binding.surveyItemBoxSelectedBackground), object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    applySelection(state)
                }
            }))
        }
        binding.surveyItemBoxSelectedBackground.startAnimation(animator)
    }

    /**
     * Sets the item width so that the item takes an even share of the parent width.
     *
     * @param parent The parent to set the width to a percentage of.
     */
    fun setParentWidth(parent: ViewGroup) {
        Timber.d("Parent wid: ${parent.measuredWidth}")
        val params = itemView.layoutParams

        // Integer division drops the remainder: 1000 px over 11 items gives 90 px each and leaves
        // 10 px unused. itemCount must be above zero.
        params.width = parent.measuredWidth / itemCount
        itemView.layoutParams = params
    }
}
