/*
 * Sends the end-of-test notification and modal interactions to EventLogger as named analytics
 * events. Each override logs exactly one event with a fixed key. The overrides that take
 * dontAskAgain attach it as a single "dontAskAgain" entry, and the rest log the bare event name.
 * The class holds no state, so its calls can come in any order.
 */
package com.dranenor.mobile4.app.analytics

import com.dranenor.tools.logging.EventLogger
import com.dranenor.utils.MapUtils

class EotNotificationTracker2 : EotNotificationTracker {

    /**
     * [EventLogger] key : notificationEOTModal
     */
    override fun showEotModal() {
        // No map is passed, so this event carries only its name.
        EventLogger.logEvent("notificationEOTModal")
    }

    /**
     * [EventLogger] key : notificationEOTSettings
     */
    override fun setEotNotificationEnabled(dontAskAgain: Boolean) {
        // The Boolean is sent as the string "true" or "false", because the event map carries
        // String values.
        val eventMap = MapUtils.toMap<String>(
            "dontAskAgain", dontAskAgain.toString()
        )
        EventLogger.logEvent("notificationEOTSettings", eventMap)
    }

    /**
     * [EventLogger] key : notificationEOTNotNow
     */
    override fun setEotSettingsModalShown(dontAskAgain: Boolean) {
        val eventMap = MapUtils.toMap<String>(
            "dontAskAgain", dontAskAgain.toString()
        )
        EventLogger.logEvent("notificationEOTNotNow", eventMap)
    }

    /**
     * [EventLogger] key : notificationEOTSettingsModal
     */
    override fun turnOnEotNotification() {
        EventLogger.logEvent("notificationEOTSettingsModal")
    }

    /**
     * [EventLogger] key : notificationEOTTurnOn
     */
    override fun setEotNotificationSettingsOpened(dontAskAgain: Boolean) {
        val eventMap = MapUtils.toMap<String>(
            "dontAskAgain", dontAskAgain.toString()
        )
        EventLogger.logEvent("notificationEOTTurnOn", eventMap)
    }

    /**
     * [EventLogger] key : eotNotificationSent
     */
    override fun dismissEotNotification() {
        EventLogger.logEvent("eotNotificationSent")
    }

    /**
     * [EventLogger] key : notificationEOTNotNow
     */
    override fun setEotNotificationSent(dontAskAgain: Boolean) {
        val eventMap = MapUtils.toMap<String>(
            "dontAskAgain", dontAskAgain.toString()
        )
        EventLogger.logEvent("notificationEOTNotNow", eventMap)
    }

    /**
     * [EventLogger] key : eotNotificationTap
     */
    override fun openEotNotificationSettings() {
        EventLogger.logEvent("eotNotificationTap")
    }

    /**
     * [EventLogger] key : eotNotificationPending
     */
    override fun tapEotNotification() {
        EventLogger.logEvent("eotNotificationPending")
    }
}
