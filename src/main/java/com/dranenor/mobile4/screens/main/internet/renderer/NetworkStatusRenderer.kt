/*
 * Drives the network status text from the engine state. While the engine is idle, cancelled or
 * errored, it refreshes the connecting mode and swaps the text when the status changed; otherwise
 * it hides a visible text at once. Mode 0 uses immediate calls and other modes use animated ones.
 */
package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.ScreenRenderer
import com.dranenor.mobile4.screens.main.RSEngineState
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer
import com.dranenor.networkstatus.main.NetworkStatusUiState

class NetworkStatusRenderer : ScreenRenderer<RSApp, InternetFragmentViewLayer, InternetFragmentViewLayer.VLState>() {

    override fun render(mode: Int, renderableState: RSApp?, viewState: InternetFragmentViewLayer.VLState?) {
        val networkUiState = renderableState?.networkStatus?.networkStatusUiState
        val engineStatus = renderableState?.engine?.engineState

        // A null engine state is not in the list, so a missing app state falls to the hiding
        // branch.
        if (IDLE_STATES.contains(engineStatus)) {
            viewState?.networkStatusTextState?.let { networkState ->
                layer.showNetworkStatusConnectingMode(networkUiState)
                // The text is swapped only when the stored status differs and the new one is not
                // None; changed is true only for a NetworkStatus with hasChanged set.
                if (networkState.networkStatusUiState != networkUiState && networkUiState !is NetworkStatusUiState.None) {
                    var changed = if (networkUiState is NetworkStatusUiState.NetworkStatus) networkUiState.hasChanged else false
                    if (mode == 0) {
                        layer.toggleNetworkStatusTextAsImmediate(changed, networkUiState)
                    } else {
                        layer.toggleNetworkStatusTextAsTransition(changed, networkUiState)
                    }
                }
            }
        } else {
            if (viewState?.networkStatusTextState?.transitionViewDisplayState?.isVisibleOrTransitioningTo() == true) {
                layer.toggleNetworkStatusTextAsImmediate(false, networkUiState)
            }
        }
    }


    companion object {
        private val IDLE_STATES = listOf(RSEngineState.IDLE, RSEngineState.CANCEL_SUITE, RSEngineState.ERROR_DURING_TEST)
    }
}
