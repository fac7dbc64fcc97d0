/*
 * Wraps one description string in a data class that kotlinx.serialization can encode and decode.
 */
package com.dranenor.commoncardsframework.compareResults.api

import kotlinx.serialization.Serializable

/**
 * The generated serializer handles a single property named description.
 */
@Serializable
data class PerformanceDirectoryErrorResponse(val description: String)
