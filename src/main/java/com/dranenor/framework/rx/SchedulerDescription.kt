/*
 * Names a scheduler and its thread count, one unless given.
 */
package com.dranenor.framework.rx

public data class SchedulerDescription(
    public val name: String,
    public val threads: Int = 1
)
