package com.dranenor.consumer.downdetector.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error body of a rejected config request.
 *
 * @param error Error category code.
 * @param message Error message.
 * @param detail Additional information about the error.
 */
@Serializable
data class DdConfigPost400Response (

    @SerialName("error")
    val error: DdConfigPost400Response.Error,

    @SerialName("message")
    val message: kotlin.String? = null,

    @SerialName("detail")
    val detail: kotlin.String? = null

) {
    /**
    * Error category code.
    *
    * Values: missingParameter,unknownPlatform
    */

    @Serializable
    enum class Error(val value: kotlin.String) {

        /**
         * SerialName sets the wire string, and value repeats it for use in code. Because error is
         * required, a missing or unlisted code makes decoding of the whole body fail.
         */
        @SerialName(value = "missing_parameter") missingParameter("missing_parameter"),

        @SerialName(value = "unknown_platform") unknownPlatform("unknown_platform");

        companion object {
        }

    }

}
