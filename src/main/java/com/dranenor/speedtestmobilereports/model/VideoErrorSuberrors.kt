/*
 * Serializable single-message entry held in VideoError's optional suberrors array; the message may
 * be null.
 */
package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.Serializable

@Serializable
public data class VideoErrorSuberrors(
    public var message: String? = null
)
