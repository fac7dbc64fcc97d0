package com.dranenor.consumer.downdetector.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error part of a 401 reply to a config post.
 *
 * @param error error kind
 */


@Serializable
data class DdConfigPost401ResponseAllOf (


    @SerialName(value = "error")
    val error: Error? = null

) {

    /**
     * Error kind.
     *
     * Values: invalidCredentials
     */
    @Serializable
    enum class Error(val value: String)  {
        /**
         * Here a missing error decodes to null, but any string other than "invalid_credentials"
         * still fails to decode.
         */
        @SerialName(value = "invalid_credentials") invalidCredentials("invalid_credentials");
    }

}
