/*
 * Builds ReleasableReference holders whose release step disposes the replaced Disposable, skipping
 * a null one.
 */
package com.dranenor.framework

import io.reactivex.disposables.Disposable

public fun <T : Disposable> create(initial: T? = null): ReleasableReference<T?> {
    return ReleasableReference(initial) { it?.dispose() }
}

public fun createEmpty(): ReleasableReference<Disposable?> {
    return create(null)
}
