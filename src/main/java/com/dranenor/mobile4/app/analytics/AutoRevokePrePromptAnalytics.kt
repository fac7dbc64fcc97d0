package com.dranenor.mobile4.app.analytics

/**
 * The auto-revoke (permission reset) pre-prompt's events under the names the permission view
 * calls: the prompt shown, the user continuing to the system request, the user choosing "not
 * now"; PermissionAnalyticsKt's trackReset* functions log them.
 */
fun sendOpenAutoRevokePrePrompt() = trackResetPrePrompt()

fun sendUserGrantAutoRevokePrePrompt() = trackResetContinue()

fun sendUserDeclineAutoRevokePrePrompt() = trackResetNotNow()
