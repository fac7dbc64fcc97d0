package com.dranenor.tools.logging.android

import android.content.Context
import com.dranenor.tools.logging.O2DevMetricsLogger

/**
 * A dev metrics logger that can only be set up once a Context is available;
 * [initialize] is called with that Context.
 */
interface ContextSpecificDevMetricsLogger : O2DevMetricsLogger {
    /**
     * Called by initializeAll with the same Context for every registered instance.
     */
    fun initialize(context: Context)
}
