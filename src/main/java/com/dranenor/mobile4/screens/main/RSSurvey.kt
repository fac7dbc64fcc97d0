/*
 * Describes one survey, its options and an optional response; the companion builds a default
 * five-star provider survey, and duplicate returns a copy with a fresh option list.
 */
package com.dranenor.mobile4.screens.main

import com.dranenor.lang.Duplicable
import com.dranenor.mobile4.app.data.survey.NPSSurveyTestType

data class RSSurvey(
    val guid: String,
    val id: Int,
    val type: RSSurveyType,
    val message: String,
    val provider: String,
    val options: List<RSSurveyOption>,
    val response: Int? = null,
    val testType: NPSSurveyTestType = NPSSurveyTestType.NONE
) : Duplicable<RSSurvey> {

    companion object {
        /**
         * Uses an empty guid and provider, id -1, five options valued 1 to 5 and no response; only
         * the test type can be chosen.
         */
        fun defaultProviderSurvey(
            npsSurveyTestType: NPSSurveyTestType = NPSSurveyTestType.NONE
        ): RSSurvey {
            return RSSurvey(
                "",
                -1,
                RSSurveyType.FIVE_STAR_RATING,
                "RATE YOUR PROVIDER",
                "",
                listOf(
                    RSSurveyOption(1),
                    RSSurveyOption(2),
                    RSSurveyOption(3),
                    RSSurveyOption(4),
                    RSSurveyOption(5)
                ),
                null,
                npsSurveyTestType
            )
        }
    }

    override fun duplicate(): RSSurvey {
        val duplicatedOptions = mutableListOf<RSSurveyOption>()

        // Each option is copied with copy(), so the new survey shares neither the list nor the
        // option objects, while other fields pass through unchanged.
        for (option in options)
            duplicatedOptions.add(option.copy())

        return RSSurvey(
            guid,
            id,
            type,
            message,
            provider,
            duplicatedOptions,
            response,
            testType
        )
    }
}
