package com.dranenor.downdetectorcore.extras

import com.badoo.reaktive.disposable.CompositeDisposable

/**
 * Owns the subscriptions of one screen or component. Each compositeDisposable (or
 * createDisposable()) is a new CompositeDisposable registered with the scope, so disposing one
 * drops only its own chains while dispose() ends them all.
 */
interface DisposableScope {
    val compositeDisposable: CompositeDisposable

    fun createDisposable(): CompositeDisposable = compositeDisposable

    fun dispose()
}
