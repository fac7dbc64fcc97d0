/*
 * Serializable description of one video rendition: its names, resolution, bitrate and asset URLs.
 */
package com.obrazo.sdk.speedtestvideo.config

import kotlinx.serialization.Serializable

@Serializable
data class Rendition(
	val name: String,
	val displayName: String,
	val commonName: String,
	val resolution: Resolution,
	val bitrate: Int,
	val urls: List<AssetUrl>,
)
