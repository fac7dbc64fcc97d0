package com.dranenor.framework

import java.util.concurrent.atomic.AtomicReference

/**
 * A reference to a releasable object that does not require locks.
 *
 * The object will be released when replaced.
 */
public class ReleasableReference<T>(initial: T, private val onRelease: (value: T) -> Unit) {

    private var value = AtomicReference<T>(initial)

    public fun get(): T = value.get()

    public val isEmpty: Boolean get() = get() == null

    /**
     * Releases the previous value, even if it is null or the same as the new one, then returns it.
     */
    public fun replace(value: T): T {
        val prev = this.value.getAndSet(value)
        onRelease(prev)
        return prev
    }
}
