/*
 * Reads a stream's value on the calling thread by subscribing and disposing at once.
 */
package com.dranenor.framework.rx

import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference

fun <T : Any> Observable<T>.currentSync(): T {
    return firstOrError().currentSync()
}

fun <T : Any> Single<T>.currentSync(): T {
    val valueObservable = AtomicReference<T>()
    // Only a value delivered during subscribe is captured; otherwise the reference stays null and
    // this throws.
    subscribe { value: T ->
        valueObservable.set(value)
    }.dispose()
    return valueObservable.get() ?: throw IllegalStateException("Value not available")
}
