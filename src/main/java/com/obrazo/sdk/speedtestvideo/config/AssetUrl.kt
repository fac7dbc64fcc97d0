/*
 * Serializable record of a test asset with an internal name, a display label and a base URL.
 */
package com.obrazo.sdk.speedtestvideo.config

import kotlinx.serialization.Serializable

@Serializable
data class AssetUrl(
    val name: String,
    val displayName: String,
    val url: String,
)
