/*
 * Writes once whether the device is a tablet into the shared app render state, doing the write on
 * the main dispatcher.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.screens.DisplayLayout
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RenderableLayer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceInfoRLAdapter(
    private val renderableLayer: RenderableLayer<RSApp>,
    private val displayLayout: DisplayLayout,
    private val dispatcherProvider: DispatcherProvider,
) {
    fun initialize() {
        // The tablet check runs on the caller's thread before launching. The coroutine only
        // performs the write.
        val isTablet = displayLayout.isTablet()
        GlobalScope.launch(dispatcherProvider.main) {
            renderableLayer.update {
                it.setIsTablet(isTablet)
            }
        }
    }
}
