package com.dranenor.consumer.downdetector.api.models

import kotlinx.serialization.Serializable

/**
 * Complete user identification.
 */
@Serializable
public data class UserIdentifiers(
    public val device: UserIdentifiersDevice,
    public val app: UserIdentifiersApp? = null,
)
