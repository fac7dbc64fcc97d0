/*
 * Provides main-thread helpers whose handler source and thread check are swappable variables.
 * post2 checks the main thread before it posts, and isMainThread answers through whatever
 * mainThreadCheck currently holds.
 */
package com.dranenor.speedtest.videosdk.core

import android.os.Handler
import android.os.Looper

// Thread helper methods

@Volatile
internal var handlerProvider: () -> Handler = {
    createMainHandler()
}

/**
 * Compares the main Looper with the calling thread's Looper.
 */
internal var mainThreadCheck: () -> Boolean = {
    isOnMainLooper()
}

/**
 * Throws a RuntimeException through assertMainThread when called off the main thread. Otherwise it
 * posts the lambda to a handler from handlerProvider.
 */
internal fun post2(lambda: () -> Unit) {
    assertMainThread()

    handlerProvider().post(lambda);
}

private fun createMainHandler(): Handler {
    return Handler(Looper.getMainLooper())
}

private fun isOnMainLooper(): Boolean = Looper.getMainLooper() == Looper.myLooper();

internal fun isMainThread(): Boolean {
    return mainThreadCheck()
}
