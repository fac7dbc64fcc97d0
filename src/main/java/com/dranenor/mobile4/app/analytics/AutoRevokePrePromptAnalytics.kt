package com.dranenor.mobile4.app.analytics

import com.dranenor.tools.logging.EventLogger

/**
 * The auto-revoke (permission reset) pre-prompt's events, as the permission view sends them: the
 * prompt shown, the user continuing to the system request, the user choosing "not now". They are
 * the events PermissionAnalyticsKt's trackReset* functions log.
 */
fun sendOpenAutoRevokePrePrompt() {
    EventLogger.logEvent(PERMISSION_RESET_PRE_PROMPT)
}

fun sendUserGrantAutoRevokePrePrompt() {
    EventLogger.logEvent(PERMISSION_RESET_CONTINUE)
}

fun sendUserDeclineAutoRevokePrePrompt() {
    EventLogger.logEvent(PERMISSION_RESET_NOT_NOW)
}
