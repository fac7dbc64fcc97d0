/*
 * Holds one fixed list of rating feedback choices in the companion, so every caller shares the
 * same list instance, and the count reported is that list's size.
 */
package com.dranenor.mobile4.screens.main.rating

import com.dranenor.speedtest.app.userprompt.ChoiceData
import org.syrario.android.speedtest.china.R

class FeedbackOptions {

    companion object {
        /**
         * Built once with the companion; ids run 1 to 6 in list order, so getOptionCount returns
         * 6.
         */
        private val options = listOf<ChoiceData>(
            ChoiceData(1, R.string.ratings_feedback_choice_option1),
            ChoiceData(2, R.string.ratings_feedback_choice_option2),
            ChoiceData(3, R.string.ratings_feedback_choice_option3),
            ChoiceData(4, R.string.ratings_feedback_choice_option4),
            ChoiceData(5, R.string.ratings_feedback_choice_option5),
            ChoiceData(6, R.string.ratings_feedback_choice_option6)
        )

        fun getOptions(): List<ChoiceData> {
            return options
        }

        fun getOptionCount(): Int {
            return options.size
        }
    }
}
