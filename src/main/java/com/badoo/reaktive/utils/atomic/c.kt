package com.badoo.reaktive.utils.atomic

import java.util.concurrent.atomic.AtomicLong

/**
 * Atomic long; all atomic updates come from the inherited AtomicLong methods.
 */
class c(value: Long = 0L) : AtomicLong(value) {

    // Returns the current value
    fun a(): Long = get()
}
