package com.dranenor.speedtest.videosdk.core

/**
 * Use to assert code is called from the main UI thread.
 */
@Throws(RuntimeException::class)
internal fun assertMainThread() {
    // Decided by mainThreadCheck, so replacing that check changes whether this throws.
    if (!isMainThread()) {
        throw RuntimeException("Method needs to be called from the UI thread")
    }
}
