package com.dranenor.kmm.framework.threading.freeze

import java.util.concurrent.atomic.AtomicReference

/**
 * A value that is swapped as a whole and read from any thread.
 */
class Holder<T>(value: T) {
    private val ref = AtomicReference(value)

    fun get(): T = ref.get()

    fun set(value: T) {
        ref.set(value)
    }
}
