package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

/** Picks the asset (playlist) URL a test plays, from the ones its parameters list. */
fun interface TestSuiteAssetUrlSelector {
    fun select(params: TestSuiteParams): AssetUrl
}

/** Always the first configured asset URL. */
class FirstItemTestSuiteAssetUrlSelector : TestSuiteAssetUrlSelector {
    override fun select(params: TestSuiteParams): AssetUrl = params.assetUrls.first()
}
