package com.dranenor.consumer.downdetector.api.models

import kotlinx.serialization.Serializable

/**
 * Generic API error response.
 */
@Serializable
public data class ApiError(
    public val error: String,
    public val message: String? = null,
    public val detail: String? = null,
)
