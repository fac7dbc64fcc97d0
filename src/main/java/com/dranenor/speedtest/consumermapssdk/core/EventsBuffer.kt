package com.dranenor.speedtest.consumermapssdk.core

/**
 * Delays map work by tag (TaskScheduler implements it, CarrierDataSource schedules its load
 * retries on it; written from their calls): one pending task per tag, cancelled one by one or all
 * at once.
 */
interface EventsBuffer {
    fun schedule(task: EventTask, delayMillis: Long)

    fun cancel(task: EventTask)

    fun cancelAll()

    /** A task the buffer runs once its delay has passed; its tag keys it, cancel tells it it will not run. */
    interface EventTask : Runnable {
        fun tag(): String

        fun cancel()
    }
}
