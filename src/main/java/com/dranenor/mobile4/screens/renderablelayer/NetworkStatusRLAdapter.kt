/*
 * Watches the network status flow on the io dispatcher. Each emitted state is wrapped in
 * RSNetworkStatus and stored in the shared app render state from the main dispatcher.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSNetworkStatus
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.networkstatus.main.NetworkStatusManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class NetworkStatusRLAdapter(
    internal val renderableLayer: RenderableLayer<RSApp>,
    private val networkStatusManager: NetworkStatusManager,
    internal val dispatcherProvider: DispatcherProvider
) {
    /**
     * Collection runs in GlobalScope until the flow completes, and calling this twice starts two
     * collectors.
     */
    fun observeDependencies() {
        GlobalScope.launch(dispatcherProvider.io) {
            networkStatusManager.observeViewState().collect { networkStatusUiState ->
                // Publish each status update on the main dispatcher
                launch(dispatcherProvider.main) {
                    // Each emission starts its own child coroutine, so collection carries on
                    // without waiting for the update to finish.
                    renderableLayer.update {
                        it.networkStatus = RSNetworkStatus(networkStatusUiState)
                    }
                }
            }
        }
    }
}
