/*
 * Renders the internet screen's network status text by comparing the status in the app state with
 * the one stored in the view layer's text state. The layer gets the connecting mode on every pass
 * that has a text state. The text itself is toggled only when the status differs and is not None:
 * immediately for render mode 0 and as a transition for any other mode.
 */
package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.ScreenRenderer
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer
import com.dranenor.networkstatus.main.NetworkStatusUiState

class NetworkStatusStateRenderer
    : ScreenRenderer<RSApp, InternetFragmentViewLayer, InternetFragmentViewLayer.VLState>() {

    override fun render(
        renderMode: Int,
        renderableState: RSApp?,
        viewState: InternetFragmentViewLayer.VLState?
    ) {
        viewState?.let { state ->
            state.networkStatusTextState?.let { networkStatusTextState ->
                val renderedUiState = renderableState?.networkStatus?.networkStatusUiState

                // This call comes before the early return, so the connecting mode refreshes even
                // when the text stays unchanged.
                layer.showNetworkStatusConnectingMode(renderedUiState)

                if (networkStatusTextState.networkStatusUiState == renderedUiState ||
                    renderedUiState is NetworkStatusUiState.None
                ) {
                    return
                }

                // Animation is requested only for a NetworkStatus value flagged hasChanged; any
                // other status passes false.
                val shouldAnimate =
                    renderedUiState is NetworkStatusUiState.NetworkStatus && renderedUiState.hasChanged
                when (renderMode) {
                    0 -> {
                        layer.toggleNetworkStatusTextAsImmediate(
                            shouldAnimate,
                            renderedUiState
                        )
                    }

                    else -> {
                        layer.toggleNetworkStatusTextAsTransition(
                            shouldAnimate,
                            renderedUiState
                        )
                    }
                }

            }
        }
    }
}
