package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.ScreenRenderer
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer

class TestResultsRenderer : ScreenRenderer<RSApp, InternetViewLayer, InternetViewLayer.ViewState>() {

    override fun render(mode: Int, renderableState: RSApp, viewState: InternetViewLayer.ViewState) {

        val cardDetails = renderableState.engine.testResults

        // Each block below acts only when the view isn't already at, or moving to, the state the
        // card asks for, so repeated renders with the same state do nothing. Mode 0 takes the
        // first action, other modes the second.
        if (cardDetails.suiteCard.isVisible) {
            if (viewState.suiteState.isVisibleOrTransitioningTo().not()) {
                if (mode == 0)
                    screenActions.maybeShowPing(cardDetails)
                else
                    screenActions.maybeHideTransfer(cardDetails)
            }
        }



        if (!cardDetails.suiteCard.isVisible) {
            if (viewState.suiteState.isGoneOrTransitioningTo().not()) {
                if (mode == 0)
                    screenActions.hidePingCard()
                else
                    screenActions.showRecovery()
            }
        }


        // The ads card follows the same rule as the suite card.
        if (cardDetails.adsCard.isVisible) {
            if (viewState.adsState.isVisibleOrTransitioningTo().not()) {
                if (mode == 0)
                    screenActions.updateCardDetails(cardDetails)
                else
                    screenActions.showSpeedTransition(cardDetails)
            }
        }
        if (!cardDetails.adsCard.isVisible) {
            if (viewState.adsState.isGoneOrTransitioningTo().not()) {
                if (mode == 0)
                    screenActions.hideAds()
                else
                    screenActions.showLatencyTransition()
            }
        }
    }
}
