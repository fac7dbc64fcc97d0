package com.badoo.reaktive.utils.atomic

import java.util.concurrent.atomic.AtomicInteger

/**
 * Atomic integer; b replaces the value with a plain volatile write, not compare-and-set.
 */
class b(value: Int = 0) : AtomicInteger(value) {

    // Returns the current value
    fun a(): Int = get()

    // Sets the current value
    fun b(value: Int) {
        set(value)
    }

    // Number's narrowing conversions, which Kotlin asks of a Number subclass
    override fun toByte(): Byte = get().toByte()

    override fun toShort(): Short = get().toShort()
}
