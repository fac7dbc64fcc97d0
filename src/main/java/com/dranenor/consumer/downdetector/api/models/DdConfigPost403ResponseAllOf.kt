/*
 * Holds only a 403 body's error code; unlike DdConfigPost403Response, error is optional and
 * defaults to null when absent.
 */
package com.dranenor.consumer.downdetector.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DdConfigPost403ResponseAllOf(

    val error: Error? = null
) {

    @Serializable
    enum class Error(val value: String) {

        @SerialName("unauthorized_client")
        unauthorizedClient("unauthorized_client"),

        @SerialName("device_limit")
        deviceLimit("device_limit");
    }
}
