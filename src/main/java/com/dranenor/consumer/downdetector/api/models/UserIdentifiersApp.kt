package com.dranenor.consumer.downdetector.api.models

import kotlinx.serialization.Serializable

/**
 * App-specific identifiers.
 */
@Serializable
public data class UserIdentifiersApp(
    public val version: String? = null,
)
