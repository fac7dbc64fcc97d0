package com.dranenor.speedtest.app.net.override

import android.content.Context

/**
 * The local broadcaster of detected 5G (NR) overrides of the data network type, under the name
 * the app's module and the connectivity monitors use.
 */
open class OverrideDispatcher5G(context: Context) : OverrideDispatcher(context)
