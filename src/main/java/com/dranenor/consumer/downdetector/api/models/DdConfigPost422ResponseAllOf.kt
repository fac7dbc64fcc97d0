/*
 * Models a body carrying only an error field, which, unlike DdConfigPost422Response, decodes to
 * null when missing.
 */
package com.dranenor.consumer.downdetector.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DdConfigPost422ResponseAllOf (

    @SerialName("error")
    val error: Error? = null

) {
    @Serializable
    enum class Error(val value: String) {

        /**
         * The JSON name comes from SerialName, not the value property.
         */
        @SerialName(value = "incompatible_identifiers")
        incompatibleIdentifiers("incompatible_identifiers");
    }

}
