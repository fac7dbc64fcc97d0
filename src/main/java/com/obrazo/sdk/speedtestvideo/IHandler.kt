/*
 * Abstracts delayed posting and removal of runnables; Impl forwards both to an Android Handler, by
 * default on the constructing thread's Looper, which must exist or the non-null assertion throws.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler
import android.os.Looper

interface IHandler {
    fun postTask(runnable: Runnable, delayMs: Long): Boolean
    fun removeTask(runnable: Runnable)

    class Impl(
        looper: Looper = Looper.myLooper()!!
    ) : IHandler {
        private val handler = Handler(looper)

        override fun postTask(runnable: Runnable, delayMs: Long): Boolean =
            handler.postDelayed(runnable, delayMs)

        override fun removeTask(runnable: Runnable) {
            handler.removeCallbacks(runnable)
        }
    }
}
