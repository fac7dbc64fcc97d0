package com.obrazo.sdk.speedtestvideo

/**
 * Calls its tick function every interval while started. The first tick comes one interval after
 * start.
 */
internal interface TimerTicker {
    fun schedule(intervalMs: Long, tick: () -> Unit)
    fun start()
    fun cancel()

    class Impl(private val handler: IHandler) : TimerTicker {
        private var intervalMs = 0L
        private var tick: (() -> Unit)? = null
        private var active = false

        private val task: Runnable = object : Runnable {
            override fun run() {
                if (!active) return
                tick?.invoke()
                handler.postTask(this, intervalMs)
            }
        }

        override fun schedule(intervalMs: Long, tick: () -> Unit) {
            this.intervalMs = intervalMs
            this.tick = tick
        }

        override fun start() {
            // Ignored while running, so only one chain of ticks is posted.
            if (active || tick == null) return
            active = true
            handler.postTask(task, intervalMs)
        }

        override fun cancel() {
            if (!active) return
            active = false
            handler.removeTask(task)
        }
    }
}
