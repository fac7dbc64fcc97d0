/*
 * Sealed choice between two fixed asset URL lists, one debug, one production.
 */
package com.obrazo.sdk.speedtestvideo.config

sealed class Urls(val urls: List<AssetUrl> ) {
	object Debug: Urls(
		debugAssetUrls
	)

	object Prod: Urls(
		assetUrls
	)
}
