/*
 * Serializable width and height pair, with a copy that swaps the two.
 */
package com.obrazo.sdk.speedtestvideo.config

import kotlinx.serialization.Serializable

@Serializable
data class Resolution(
	val widthPx: Int,
	val heightPx: Int,
) {
	/**
	 * Builds a new instance, so 1920x1080 gives 1080x1920 and the receiver stays unchanged.
	 */
	fun rotated(): Resolution {
		return Resolution(
			widthPx = heightPx,
			heightPx = widthPx,
		)
	}
}
