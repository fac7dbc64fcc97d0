package com.dranenor.consumer.downdetector.api.models

import kotlinx.serialization.Serializable

/**
 * The device part of the user identifiers sent to the config endpoint.
 */
@Serializable
public data class UserIdentifiersDevice(
    public val deviceId: String,
    public val platform: String,
)
