package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.ScreenRenderer
import com.dranenor.mobile4.screens.main.RSEngineState
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer
import com.dranenor.networkstatus.main.NetworkStatus

class NetworkStatusRenderer : ScreenRenderer<RSApp, InternetViewLayer, InternetViewLayer.ViewState>() {

    override fun render(mode: Int, renderableState: RSApp?, viewState: InternetViewLayer.ViewState?) {
        val networkUiState = renderableState?.networkStatus?.networkStatusUiState
        val engineStatus = renderableState?.engine?.engineState

        // Cancelled and errored suites count as idle here, so the status is updated after them
        // too.
        if (IDLE_STATES.contains(engineStatus)) {
            // Nothing is updated until the view layer holds a network state.
            viewState?.networkState?.let { networkState ->
                screenActions.setNetworkStatus(networkUiState)
                // Only a new, non-disabled status is applied again; mode 0 sets it directly, other
                // modes animate.
                if (networkState.data != networkUiState && networkUiState !is NetworkStatus.Disabled) {
                    // Only StatusResult carries a changed flag; other statuses pass false.
                    var changed = if (networkUiState is NetworkStatus.StatusResult) networkUiState.changed else false
                    if (mode == 0) {
                        screenActions.setNetworkState(changed, networkUiState)
                    } else {
                        screenActions.setNetworkStateAnimated(changed, networkUiState)
                    }
                }
            }
        } else {
            // While a test runs, a shown or appearing status gets setNetworkState with changed =
            // false.
            if (viewState?.networkState?.visibility?.isVisibleOrTransitioningTo() == true) {
                screenActions.setNetworkState(false, networkUiState)
            }
        }
    }


    companion object {
        private val IDLE_STATES = listOf(RSEngineState.IDLE, RSEngineState.CANCEL_SUITE, RSEngineState.ERROR_DURING_TEST)
    }
}
