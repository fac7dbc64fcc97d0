package com.dranenor.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds this subscription to [compositeDisposable], so it ends when the container is disposed or
 * cleared.
 */
fun <T : Disposable> T.addTo(compositeDisposable: CompositeDisposable): T {
    compositeDisposable.add(this)
    return this
}
