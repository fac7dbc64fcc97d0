package com.dranenor.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Hands this subscription to [disposables], the container a screen clears when it stops, so it
 * ends with the screen's other subscriptions.
 */
fun Disposable.adaptAndClear(disposables: CompositeDisposable) {
    disposables.add(this)
}
