package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.speedtest.ads.AdsManager

/**
 * Mirrors the ads state of AdsManager into RSApp: ads are enabled only in the "show ads" state.
 * The current state is published when observing starts and again on every change.
 */
class AdsRLAdapter(
    private val renderableLayer: RenderableLayer<RSApp>,
    private val adsManager: AdsManager,
) {
    private val listener = AdsManager.AdsManagerListener { publishAdsState() }

    fun observeDependencies() {
        adsManager.addListener(listener)
        publishAdsState()
    }

    private fun publishAdsState() {
        val adsEnabled = AdsManager.Utils.isAdsEnabled(adsManager.adsState)
        // Nothing is published while the state shown already matches.
        if (renderableLayer.prepareStateForUpdate().isAdsEnabled == adsEnabled) {
            return
        }
        renderableLayer.update { it.isAdsEnabled = adsEnabled }
    }
}
