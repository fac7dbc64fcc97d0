package com.dranenor.speedtest.videosdk.core

import android.os.SystemClock

/** Milliseconds on the monotonic clock; [Timer] measures pauses on it. */
val monotonicMs: Long
    get() = SystemClock.elapsedRealtime()
