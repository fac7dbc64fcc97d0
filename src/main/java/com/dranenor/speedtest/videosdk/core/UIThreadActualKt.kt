/*
 * Supplies main-thread helpers through reassignable function variables. dispatchAsync calls
 * assertMainThread, then posts the lambda so it runs later rather than inline.
 */
@file:JvmName("UIThreadActualKt")

package com.dranenor.speedtest.videosdk.core

import android.os.Handler
import android.os.Looper

@Volatile
var fnGetHandler: () -> Handler = { Handler(Looper.getMainLooper()) }

var fnIsUiThread: () -> Boolean = { Looper.getMainLooper() == Looper.myLooper() }

fun dispatchAsync(lambda: () -> Unit) {
    assertMainThread()
    fnGetHandler().post {
        lambda()
    }
}

fun isUiThread(): Boolean {
    return fnIsUiThread()
}
