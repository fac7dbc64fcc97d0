package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock

/**
 * Milliseconds on the monotonic clock; event times and durations of a test are measured on it.
 */
internal fun currentTimeMs(): Long = SystemClock.elapsedRealtime()
