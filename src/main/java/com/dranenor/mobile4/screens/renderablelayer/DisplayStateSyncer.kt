/*
 * Pushes the tablet-layout flag into the shared renderable state through the prepareStateForUpdate
 * then publishState sequence.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.screens.DisplayLayout
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RenderableLayer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * This class reads the current display layout and updates that state to the
 * Main Renderable object.
 */
class DisplayStateSyncer(
    private val renderableLayer: RenderableLayer<RSApp>,
    private val displayLayout: DisplayLayout,
    private val dispatcherProvider: DispatcherProvider
) {
    fun syncDisplayState() {
        // The layout is read on the calling thread before launching, while the write and publish
        // happen later on the main dispatcher, so syncDisplayState returns before the state is
        // updated.
        val largeTabletMode = displayLayout.isLargeTabletLayout()
        GlobalScope.launch(dispatcherProvider.main) {
            renderableLayer.prepareStateForUpdate().apply {
                setIsTablet(largeTabletMode)
                renderableLayer.publishState(this)
            }
        }
    }
}
