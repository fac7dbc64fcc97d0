/*
 * Models a survey question that can be encoded to JSON, with serial names mapping id, type,
 * localeId and parameters to their wire keys. The companion's create builds a provider-rating
 * question with five options and the provider name as a parameter.
 */
package com.dranenor.mobile4.app.config

import com.dranenor.speedtestengine.toLanguageTag
import com.dranenor.speedtestengine.reporting.models.JsonConvertible
import com.dranenor.speedtestengine.reporting.models.createJsonEncodingDefaults
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale
import java.util.UUID

/**
 * When decoded input lacks guid, the default applies, so that instance gets a fresh random UUID.
 */
@Serializable
data class SurveyQuestion(
    @SerialName("questionId") val id: Int,
    @SerialName("questionType") val type: String,
    val text: String,
    val options: List<SurveyOption>,
    val guid: String = UUID.randomUUID().toString(),
    @SerialName("questionLocaleId") val localeId: Int? = null,
    @kotlin.jvm.Transient val locale: String? = null,
    val displayLocation: String? = null,
    @SerialName("questionParameters") val parameters: Map<String, String>? = null
) : JsonConvertible {

    override fun toJson(): String {
        // Uses the generated serializer, so output keys follow the SerialName mappings, for
        // example id becomes questionId.
        val json = createJsonEncodingDefaults()
        return json.encodeToString(SurveyQuestion.serializer(), this)
    }

    companion object {

        const val DURING_TEST = "duringTest"
        const val END_OF_TEST = "endOfTest"

        const val PROVIDER_RATING_TYPE = "provider_rating"

        /**
         * The id that create gives every question it builds.
         */
        const val DEFAULT_ID = -1
        const val PROVIDER_NAME = "providerName"
        const val NPS = "nps"
        const val EXPECTATIONS = "expectations"


        fun create(
            text: String,
            providerName: String
        ): SurveyQuestion {
            // The locale is read from the device default at call time, and localeId and
            // displayLocation stay null.
            return SurveyQuestion(
                id = DEFAULT_ID,
                type = PROVIDER_RATING_TYPE,
                text = text,
                options = listOf(
                    SurveyOption(1),
                    SurveyOption(2),
                    SurveyOption(3),
                    SurveyOption(4),
                    SurveyOption(5)
                ),
                locale = toLanguageTag(Locale.getDefault()),
                parameters = mapOf(
                    PROVIDER_NAME to providerName
                )
            )
        }
    }


}
