/*
 * Holds the module-internal ID of the speedtest-running notification channel.
 */
package com.dranenor.mobile4.app.fgs

internal const val SPEEDTEST_RUNNING_CHANNEL_ID = "SpeedtestRunningChannel"
