package com.dranenor.framework.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class SchedulerFactoryImpl : SchedulerFactory {

    /**
     * Keyed by scheduler name; accessed only inside synchronized(this).
     */
    private val schedulers = mutableMapOf<String, SchedulerHolder>()

    private fun createScheduler(threads: Int): Scheduler {

        // With an unbounded queue the pool never grows past its core size, so the core size
        // carries the thread count and idle core threads are allowed to time out.
        val executor = ThreadPoolExecutor(
            threads,
            threads,
            60L,
            TimeUnit.SECONDS,
            LinkedBlockingQueue())
        // Idle threads end after 60 seconds, so an unused scheduler holds no threads.
        executor.allowCoreThreadTimeOut(true)

        return Schedulers.from(executor)
    }

    /**
     * Lookup and creation happen under one lock, so concurrent callers with the same name share
     * one scheduler.
     */
    override fun getScheduler(description: SchedulerDescription) = synchronized(this) {

        val holder = schedulers[description.name]
        if (holder != null) {
            // Throws IllegalArgumentException on a thread count mismatch.
            require(holder.schedulerDescription.threads == description.threads) {
                "A scheduler with the same name but a different thread count already exists"
            }
            val scheduler = holder.scheduler
            if (scheduler != null) {
                return@synchronized scheduler
            }
        }

        val scheduler = createScheduler(description.threads)
        schedulers[description.name] = SchedulerHolder(scheduler, description)
        return@synchronized scheduler
    }
}
