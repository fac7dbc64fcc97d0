package com.dranenor.mobile4.screens.main.downdetector.navigation

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayoutWriter
import org.syrario.android.speedtest.china.R

/**
 * Carries the app's layout (the tablet flag resource) into the outage screens' layout flag; the
 * start-up's DowndetectorInitializer calls initialize.
 */
interface DowndetectorDisplayLayoutBridge {
    fun initialize()
}

/**
 * Writes the tablet flag of the current resources at once, then again on each configuration change.
 */
class DowndetectorDisplayLayoutBridgeImpl(
    private val context: Context,
    private val displayLayoutWriter: DisplayLayoutWriter,
) : DowndetectorDisplayLayoutBridge {
    override fun initialize() {
        publish()
        context.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) = publish()

            @Deprecated("Deprecated in Java")
            override fun onLowMemory() = Unit
        })
    }

    private fun publish() {
        displayLayoutWriter.setTablet(context.resources.getBoolean(R.bool.dranenor_speedtest_is_running_in_tablet))
    }
}
