package com.dranenor.consumer.downdetector.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response body for a 401 reply to a config post.
 *
 * @param error error kind
 * @param message message
 * @param detail error description
 */


@Serializable
data class DdConfigPost401Response (


    @SerialName(value = "error")
    val error: Error,

    @SerialName(value = "message")
    val message: String? = null,

    @SerialName(value = "detail")
    val detail: String? = null

) {

    /**
     * Error kind.
     *
     * Values: invalidCredentials
     */
    @Serializable
    enum class Error(val value: String)  {
        /**
         * The wire value is "invalid_credentials"; since error is required and non-null, a body
         * lacking it or carrying any other value fails to decode.
         */
        @SerialName(value = "invalid_credentials") invalidCredentials("invalid_credentials");
    }

}
