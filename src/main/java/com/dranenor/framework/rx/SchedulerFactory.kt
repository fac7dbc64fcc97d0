package com.dranenor.framework.rx

import io.reactivex.Scheduler

/**
 * Schedulers are shared by name; asking again with a different thread count for that name fails.
 */
interface SchedulerFactory {

    /**
     * Provides a named scheduler with thread-creation service policy.
     *
     * All schedulers must have a unique name. If an existing scheduler is returned
     * then its thread limit must be same as the thread count in the description.
     *
     * @param description collectively describes the scheduler.
     *
     * @throws IllegalArgumentException if this methods has already been called
     *         with same name but a different number of threads
     */
    fun getScheduler(description: SchedulerDescription): Scheduler
}
