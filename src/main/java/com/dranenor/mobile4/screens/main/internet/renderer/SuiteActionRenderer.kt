/*
 * Shows or removes the contextual indicator card from the test results. Cancelled or errored
 * suites leave the card as it is, and a disabled or missing indicator removes it. An enabled one
 * is shown unless that same card is already visible or appearing.
 */
package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.ScreenRenderer
import com.dranenor.mobile4.screens.main.RSEngineState
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer

class SuiteActionRenderer : ScreenRenderer<RSApp, InternetFragmentViewLayer, InternetFragmentViewLayer.VLState>() {
    override fun render(mode: Int, renderableState: RSApp?, viewState: InternetFragmentViewLayer.VLState?) {
        val engine = renderableState?.engine
        val suiteDetails = engine?.testResults

        val selectedServerCardDetails = suiteDetails?.contextualIndicator
        // A null state, null results or null indicator all count as not enabled, so the card is
        // removed.
        var visible = selectedServerCardDetails?.isEnabled ?: false

        if (engine?.engineState == RSEngineState.CANCEL_SUITE || engine?.engineState == RSEngineState.ERROR_DURING_TEST) {
            return
        }

        if (visible.not()) {
            screenActions.removeContextualIndicators()
            return
        }

        // The same card is already shown (or on its way in), nothing to do
        if (viewState?.contextualIndicatorsState?.transitionViewDisplayState?.isVisibleOrTransitioningTo() == true &&
                selectedServerCardDetails == viewState?.contextualIndicatorsState?.rsContextualIndicator) {
            visible = false
        }

        // Mode 0 shows the card immediately; any other mode animates it in.
        if (visible) {
            if (mode == 0) {
                screenActions.showContextualIndicatorsImmediate(selectedServerCardDetails)
            } else {
                screenActions.showContextualIndicatorsTransition(selectedServerCardDetails)
            }
            return
        }

    }

}
