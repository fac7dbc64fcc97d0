package com.dranenor.mobile4.screens.main

import com.dranenor.lang.Duplicable
import com.dranenor.mobile4.app.data.survey.NPSSurveyTestType as SurveyTestType

/**
 * The survey state represents all data held within a survey.
 *
 * ```kotlin
 * val surveyState = SurveyState.createNpsSurvey(SurveyTestType.NONE)
 * ```
 *
 * **Message**: Carries the question shown on the screen
 *
 * **Provider**: The name of the provider, may be empty
 *
 * **Options**: A list of survey options, see [SurveyOption] for the basic structure.
 *
 * **Response**: The survey response, null by default
 *
 * **Test Type**: The type of test the survey relates to, [SurveyTestType.NONE] by default
 */
public data class SurveyState(
    public val guid: String,
    public val id: Int,
    public val type: SurveyType,
    public val message: String,
    public val provider: String,
    public val options: List<RSSurveyOption>,
    public val response: Int? = null,
    public val testType: SurveyTestType = SurveyTestType.NONE
) : Duplicable<SurveyState> {
    public companion object {
        /**
         * Create the NPS survey with the five options of a 5 star rating
         *
         * @param npsSurveyTestType the type of test executed by the user that triggered the survey to be displayed
         */
        public fun createNpsSurvey(npsSurveyTestType: SurveyTestType = SurveyTestType.NONE): SurveyState {
            // Options are built from List(5): index 0 gives value 1 and index 4 gives value 5,
            // matching the five stars. Response stays null until the user answers, and provider is
            // empty.
            return SurveyState(
                guid = "",
                id = -1,
                type = SurveyType.FIVE_STAR_RATING,
                message = "RATE YOUR PROVIDER",
                provider = "",
                options = List(5) { index ->
                    val size = index.plus(1)
                    RSSurveyOption(value = size)
                },
                response = null,
                testType = npsSurveyTestType
            )
        }
    }

    /**
     * The options list is rebuilt with each option duplicated, so changing a duplicate's options
     * leaves the original alone. The other properties pass through copy().
     */
    public override fun duplicate(): SurveyState = this.copy(options = this.options.map { option -> option.copy() })

    public override fun toString(): String = "RSSurvey(guid=".plus(guid)
        .plus(", id=")
        .plus(id)
        .plus(", type=")
        .plus(type)
        .plus(", message=")
        .plus(message)
        .plus(", provider=")
        .plus(provider)
        .plus(", options=")
        .plus(options)
        .plus(", response=")
        .plus(response)
        .plus(", testType=")
        .plus(testType)
        .plus(')')
}
