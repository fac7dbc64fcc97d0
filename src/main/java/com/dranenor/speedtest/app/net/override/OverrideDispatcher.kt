/*
 * Carries network type overrides between components through LocalBroadcastManager. sendOverride
 * wraps the subtype in an ACTION_OVERRIDE_CHANGED intent, and receivers added through
 * registerReceiver are filtered on that action. Receivers read the value back with
 * isOverrideAction and getOverriddenSubtypeFrom.
 */
package com.dranenor.speedtest.app.net.override

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dranenor.framework.ClassMarker

/**
 * Broadcasts detected overrides of the data network type locally,
 * so that other parts of the app can receive them.
 */
@ClassMarker
open class OverrideDispatcher(context: Context) {
    /**
     * Holding the application context means no shorter-lived context passed in is kept.
     */
    private val appContext = context.applicationContext

    open fun sendOverride(overriddenSubtype: Int): Boolean {
        // LocalBroadcastManager returns false when no registered receiver matched the intent.
        return getLocalBroadcastManager().sendBroadcast(createIntent(overriddenSubtype))
    }

    open fun registerReceiver(receiver: BroadcastReceiver) {
        // Each registration must be matched by unregisterReceiver, or the receiver stays attached
        // to the shared manager.
        getLocalBroadcastManager().registerReceiver(receiver,
                IntentFilter(ACTION_OVERRIDE_CHANGED))
    }

    open fun unregisterReceiver(receiver: BroadcastReceiver) {
        getLocalBroadcastManager().unregisterReceiver(receiver)
    }

    private fun getLocalBroadcastManager() = LocalBroadcastManager.getInstance(appContext)

    companion object {
        const val ACTION_OVERRIDE_CHANGED = "com.dranenor.speedtest.app.net.override.ACTION_CHANGE"
        const val EXTRA_OVERRIDDEN_SUBTYPE = "extra_overridden_subtype"
        // Sent when NR stops being connected, and also returned when an intent lacks the extra.
        const val OVERRIDE_NONE = -1

        private fun createIntent(overriddenSubtype: Int) =
                Intent(ACTION_OVERRIDE_CHANGED).apply {
                    putExtra(EXTRA_OVERRIDDEN_SUBTYPE, overriddenSubtype)
                }

        @JvmStatic
        fun isOverrideAction(intent: Intent) =
                intent.action == ACTION_OVERRIDE_CHANGED

        @JvmStatic
        fun getOverriddenSubtypeFrom(intent: Intent) =
                intent.getIntExtra(EXTRA_OVERRIDDEN_SUBTYPE, OVERRIDE_NONE)
    }
}
