package com.badoo.reaktive.utils.serializer

/**
 * Base of the queue-backed serializers (the shrunk name of Reaktive's serializer base): values
 * accepted from any thread are queued through [a] and handed to [b] one at a time, in the order the
 * queue gives them back ([g]), never concurrently. When [b] returns false the queue is cleared
 * ([c]) and draining stops.
 */
abstract class a {

    /**
     * True while one thread drains the queue; guarded by this.
     */
    private var draining = false

    fun accept(value: Any?) {
        synchronized(this) {
            a(value)
            if (draining) {
                return
            }
            draining = true
        }
        drain()
    }

    fun clear() {
        synchronized(this) {
            c()
        }
    }

    private fun drain() {
        while (true) {
            val value = synchronized(this) {
                if (e()) {
                    draining = false
                    return
                }
                g()
            }
            if (!b(value)) {
                synchronized(this) {
                    c()
                    draining = false
                }
                return
            }
        }
    }

    /** Handles one value; false stops the serializer. */
    protected abstract fun b(value: Any?): Boolean

    /** Adds a value to the queue. */
    protected abstract fun a(value: Any?)

    /** Empties the queue. */
    protected abstract fun c()

    /** Whether the queue is empty. */
    protected abstract fun e(): Boolean

    /** Removes and returns the next value of the queue. */
    protected abstract fun g(): Any?
}
