/*
 * Lists six rating feedback choices as keys 1 to 6, each paired with a string resource. The last
 * key comes from getFreeformTextKey, so the list and any check for the free-text choice share one
 * value.
 */
package com.dranenor.mobile4.screens.main.rating

import com.dranenor.speedtest.app.userprompt.ChoiceData

import org.syrario.android.speedtest.china.R

class FeedbackChoicesRepository {
    companion object {
        fun getFreeformTextKey() = 6

        val choices = listOf(
                ChoiceData(1, R.string.ratings_feedback_choice_option1),
                ChoiceData(2, R.string.ratings_feedback_choice_option2),
                ChoiceData(3, R.string.ratings_feedback_choice_option3),
                ChoiceData(4, R.string.ratings_feedback_choice_option4),
                ChoiceData(5, R.string.ratings_feedback_choice_option5),
                ChoiceData(getFreeformTextKey(), R.string.ratings_feedback_choice_option6))
    }
}
