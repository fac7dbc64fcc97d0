package com.dranenor.kmm.framework.threading.freeze

import java.util.concurrent.atomic.AtomicReference

/**
 * A reference whose value is replaced whole; readers on any thread see the latest value.
 */
class FreezerRef<T>(value: T) {
    private val ref = AtomicReference(value)

    var value: T
        get() = ref.get()
        set(newValue) {
            ref.set(newValue)
        }
}
