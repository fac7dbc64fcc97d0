/*
 * Maps a JSON error body with kotlinx.serialization, where error is required but message and
 * detail default to null when absent.
 */
package com.dranenor.consumer.downdetector.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DdConfigPost422Response (

    @SerialName("error")
    val error: Error,

    @SerialName("message")
    val message: String? = null,

    @SerialName("detail")
    val detail: String? = null

) {
    @Serializable
    enum class Error(val value: String) {

        /**
         * As the sole constant, any other error string fails decoding.
         */
        @SerialName(value = "incompatible_identifiers")
        incompatibleIdentifiers("incompatible_identifiers");
    }

}
