@file:JvmName("BlockingExtensions")

package com.dranenor.framework.rx

import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference

// Extensions converting operations to blocking operations.

public fun <T : Any> Observable<T>.blockingFirstValue(): T {
    return this.firstOrError().blockingValue()
}

/**
 * Returns the value only when it is emitted during subscription; otherwise throws.
 */
public fun <T : Any> Single<T>.blockingValue(): T {
    val ref = AtomicReference<T>()
    val onSuccess: (T) -> Unit = ref::set
    // Subscribing and disposing at once captures only a value emitted synchronously; an
    // asynchronous Single leaves ref empty and throws.
    subscribe(onSuccess).dispose()
    return ref.get() ?: throw IllegalStateException("Value not available")
}
