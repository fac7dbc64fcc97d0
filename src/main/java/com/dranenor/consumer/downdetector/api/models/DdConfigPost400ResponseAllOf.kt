package com.dranenor.consumer.downdetector.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error part of a rejected config request.
 *
 * @param error Error category code.
 */
@Serializable
data class DdConfigPost400ResponseAllOf (

    @SerialName("error")
    val error: DdConfigPost400ResponseAllOf.Error? = null

) {
    /**
    * Error category code.
    *
    * Values: missingParameter,unknownPlatform
    */

    @Serializable
    enum class Error(val value: kotlin.String) {

        /**
         * An absent error decodes to null. An unlisted code fails decoding unless the Json
         * instance is set to coerce input values.
         */
        @SerialName(value = "missing_parameter") missingParameter("missing_parameter"),

        @SerialName(value = "unknown_platform") unknownPlatform("unknown_platform");

        companion object {
        }

    }

}
