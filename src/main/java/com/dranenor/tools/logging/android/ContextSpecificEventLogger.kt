package com.dranenor.tools.logging.android

import android.content.Context
import com.dranenor.tools.logging.O2EventLogger

/**
 * An event logger that can only be set up once a Context is available; [initialize] is called
 * with that Context.
 */
interface ContextSpecificEventLogger : O2EventLogger {
    fun initialize(context: Context)
}
