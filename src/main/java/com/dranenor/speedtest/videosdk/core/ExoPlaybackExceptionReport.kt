package com.dranenor.speedtest.videosdk.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * kotlin Serializable data class for ExoPlaybackException.
 *
 * @property className the class name of the exception. May not be the exception thrown, as the exception may be wrapped.
 * @property type the type of the exception, if known. (0,1,2 corresponding to ExoPlaybackException.TYPE_SOURCE, TYPE_RENDERER, and TYPE_UNEXPECTED)
 * @property rendererName the name of the renderer that threw the exception, if known.
 * @property stackTrace the stack trace of the exception.
 * @property toString the exception's toString().
 */
@Serializable
data class ExoPlaybackExceptionReport(
    @SerialName("class") val className: String,
    val type: Int? = null,
    val rendererName: String? = null,
    val stackTrace: String,
    val toString: String
) {
    /**
     * Returns this ExoPlaybackExceptionReport as a JSON string.
     */
    fun toJson(): String = Json.encodeToString(serializer(), this)
}
