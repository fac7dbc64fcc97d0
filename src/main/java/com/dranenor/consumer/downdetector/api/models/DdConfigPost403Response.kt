/*
 * Decodes a 403 error body with kotlinx.serialization; error is required, while message and detail
 * default to null when absent.
 */
package com.dranenor.consumer.downdetector.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DdConfigPost403Response(

    val error: Error,

    val message: String? = null,

    val detail: String? = null
) {

    @Serializable
    enum class Error(val value: String) {

        /**
         * SerialName sets the wire string used in JSON; value holds the same string for use in
         * code.
         */
        @SerialName("unauthorized_client")
        unauthorizedClient("unauthorized_client"),

        @SerialName("device_limit")
        deviceLimit("device_limit");
    }
}
