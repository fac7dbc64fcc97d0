/*
 * Holds a survey's questions and round-trips them through JSON, building the encoder from
 * createJsonEncodingDefaults for both toJson and decodeJson.
 */
package com.dranenor.mobile4.app.config

import com.dranenor.speedtestengine.reporting.models.JsonConvertible
import com.dranenor.speedtestengine.reporting.models.createJsonEncodingDefaults
import kotlinx.serialization.Serializable

/**
 * A missing questions key decodes to an empty list.
 */
@Serializable
data class SurveyConfig(
    val questions: List<SurveyQuestion> = emptyList(),
) : JsonConvertible {

    fun getQuestionList(): List<SurveyQuestion> = questions

    override fun toJson(): String = createJsonEncodingDefaults().encodeToString(serializer(), this)

    companion object {

        @JvmStatic
        fun decodeJson(json: String): SurveyConfig = createJsonEncodingDefaults().decodeFromString(serializer(), json)
    }
}
