package com.dranenor.mobile4.app

import com.dranenor.app.AppVisibilityMonitor

/** Initializes the account data store each time the app becomes visible. */
internal class AppVisibilityListener(
    private val initializer: AppInitializerImpl,
) : AppVisibilityMonitor.AppVisibilityListener {
    override fun onAppVisibleStateChange(isVisible: Boolean) {
        if (isVisible) {
            initializer.amplifyInitializer.get().initialize()
        }
    }
}
