/*
 * Keeps the download and upload personal-best badges in step with the latest test results. Each
 * badge is shown when its result is a personal best and hidden otherwise. A call is made only when
 * the badge is not already in, or moving to, that state, so repeated renders issue no further
 * calls.
 */
package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.ScreenRenderer
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer

class TestResultsRenderer : ScreenRenderer<RSApp, InternetFragmentViewLayer, InternetFragmentViewLayer.VLState>() {

    override fun render(mode: Int, renderableState: RSApp, viewState: InternetFragmentViewLayer.VLState) {

        val cardDetails = renderableState.engine.testResults

        // Example: isPersonalBest is true and the badge is gone, so a show call is made, immediate
        // for mode 0 and animated otherwise; if the badge is already visible or appearing, nothing
        // happens.
        if (cardDetails.downloadResult.isPersonalBest) {
            if (viewState.downloadPersonalBestState.isVisibleOrTransitioningTo().not()) {
                if (mode == 0)
                    screenActions.showDownloadPersonalBestImmediate(cardDetails)
                else
                    screenActions.showDownloadPersonalBestTransition(cardDetails)
            }
        }



        if (!cardDetails.downloadResult.isPersonalBest) {
            if (viewState.downloadPersonalBestState.isGoneOrTransitioningTo().not()) {
                if (mode == 0)
                    screenActions.hideDownloadPersonalBestImmediate()
                else
                    screenActions.hideDownloadPersonalBestTransition()
            }
        }


        if (cardDetails.uploadResult.isPersonalBest) {
            if (viewState.uploadPersonalBestState.isVisibleOrTransitioningTo().not()) {
                if (mode == 0)
                    screenActions.showUploadPersonalBestImmediate(cardDetails)
                else
                    screenActions.showUploadPersonalBestTransition(cardDetails)
            }
        }
        // Upload follows the same rule as download and is checked on its own, so both badges may
        // be shown together.
        if (!cardDetails.uploadResult.isPersonalBest) {
            if (viewState.uploadPersonalBestState.isGoneOrTransitioningTo().not()) {
                if (mode == 0)
                    screenActions.hideUploadPersonalBestImmediate()
                else
                    screenActions.hideUploadPersonalBestTransition()
            }
        }
    }
}
