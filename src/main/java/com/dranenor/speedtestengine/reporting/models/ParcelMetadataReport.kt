/*
 * Describes a parcel by name and version, with an optional variant and optional base64 payload,
 * encoded with the strict Json settings.
 */
package com.dranenor.speedtestengine.reporting.models

import kotlinx.serialization.Serializable

/**
 * Model for the parcel metadata
 */
@Serializable
internal data class ParcelMetadataReport(
    val name: String,
    val version: String,
    val variant: String?,
    val base64Data: String?
) : JsonConvertible {
    override fun toJson(): String {
        return createStrictJson().encodeToString(serializer(), this)
    }
}
