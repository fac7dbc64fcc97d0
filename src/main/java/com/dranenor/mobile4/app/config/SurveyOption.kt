/*
 * An answer choice mapped from the answer_value and display_value keys; the label may be absent.
 */
package com.dranenor.mobile4.app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SurveyOption(
    @SerialName("answer_value") val value: Int,
    @SerialName("display_value") val label: String? = null,
)
