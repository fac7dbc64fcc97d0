/*
 * ensureUiThread throws unless the current Looper is the main one; runOnUiThread applies that
 * check, then posts the runnable through a new main-looper Handler, so it runs on a later loop
 * pass, not inline.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler
import android.os.Looper

@Volatile
private var handlerProvider: () -> Handler = ::createMainHandler

private var mainThreadCheck: () -> Boolean = ::defaultMainThreadCheck

internal fun isMainThread(): Boolean = mainThreadCheck.invoke()

internal fun runOnUiThread(runnable: () -> Unit) {
    ensureUiThread()
    handlerProvider().post { runnable() }
}

internal fun ensureUiThread() {
    if (!isMainThread()) {
        throw RuntimeException("Method needs to be called from the UI thread")
    }
}

private fun createMainHandler() = Handler(Looper.getMainLooper())

private fun defaultMainThreadCheck(): Boolean = Looper.myLooper() == Looper.getMainLooper()
