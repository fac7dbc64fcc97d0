package com.badoo.reaktive.utils.atomic

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Thread-safe boolean flag; compare-and-set and other atomic updates come from AtomicBoolean.
 */
class a(value: Boolean = false) : AtomicBoolean(value) {

    // Returns the current value
    fun a(): Boolean = get()
}
