package com.dranenor.mobile4.app

import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.speedtestengine.SpeedTestHandler

/**
 * Gets the speed-test engine ready while the app is on screen: each time the app becomes visible
 * (and at once if it already is) the handler prepares its engine, which it only does from idle or
 * after an error, so a running test is left alone.
 */
class SpeedTestHandlerInitializer(
    private val speedTestHandler: SpeedTestHandler,
    private val appVisibilityMonitor: AppVisibilityMonitor,
) : Initializable {

    private val visibilityListener = object : AppVisibilityMonitor.AppVisibilityListener {
        override fun onAppVisibleStateChange(isVisible: Boolean) {
            if (isVisible) {
                speedTestHandler.prepareEngine()
            }
        }
    }

    override fun initialize() {
        appVisibilityMonitor.addListener(visibilityListener, true)
    }
}
