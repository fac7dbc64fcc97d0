package com.dranenor.speedtest.consumermapssdk.core

import android.os.Handler
import android.os.Looper

/**
 * Runs map tasks later on the main thread, where the map lives. A task is known by its tag: posting
 * a tag again replaces the pending run, and removing it cancels the task.
 */
class MapBoxEventsBuffer(private val handler: Handler = Handler(Looper.getMainLooper())) {

    interface ConsumerMapTask : Runnable {
        fun tag(): String
        fun cancel()
    }

    private val pending = HashMap<String, Runnable>()

    fun postTaskDelayed(task: ConsumerMapTask, delayMs: Long) {
        removeTask(task)
        val runnable = Runnable {
            pending.remove(task.tag())
            task.run()
        }
        pending[task.tag()] = runnable
        handler.postDelayed(runnable, delayMs)
    }

    fun removeTask(task: ConsumerMapTask) {
        pending.remove(task.tag())?.let {
            handler.removeCallbacks(it)
            task.cancel()
        }
    }
}
