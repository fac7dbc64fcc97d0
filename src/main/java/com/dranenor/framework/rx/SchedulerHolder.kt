/*
 * Pairs a created scheduler with the description it was built from.
 */
package com.dranenor.framework.rx

import io.reactivex.Scheduler

internal class SchedulerHolder(
    val scheduler: Scheduler,
    val schedulerDescription: SchedulerDescription)
