/*
 * Holds an exception's class, optional numeric type, error code and code name, renderer name,
 * stack trace and string form; json encodes it with kotlinx.serialization, using the keys "class"
 * and "toString".
 */
package com.obrazo.sdk.speedtestvideo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ExoPlaybackExceptionReport(
    @SerialName("class") val className: String,
    val type: Int? = null,
    val errorCode: Int? = null,
    val errorCodeName: String? = null,
    val rendererName: String? = null,
    val stackTrace: String,
    @SerialName("toString") val toString: String
) {

    val json: String
        get() = Json.encodeToString(ExoPlaybackExceptionReport.serializer(), this)
}
