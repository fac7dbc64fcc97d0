package com.badoo.reaktive.utils.atomic

import java.util.concurrent.atomic.AtomicLong

/**
 * Atomic long; all atomic updates come from the inherited AtomicLong methods.
 */
class c(value: Long = 0L) : AtomicLong(value) {

    // Returns the current value
    fun a(): Long = get()

    // Number's narrowing conversions, which Kotlin asks of a Number subclass
    override fun toByte(): Byte = get().toByte()

    override fun toShort(): Short = get().toShort()
}
