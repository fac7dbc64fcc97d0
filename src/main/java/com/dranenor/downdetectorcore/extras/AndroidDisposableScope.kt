package com.dranenor.downdetectorcore.extras

import com.badoo.reaktive.disposable.CompositeDisposable

/**
 * The app's DisposableScope: it keeps every CompositeDisposable it hands out and disposes them
 * together in dispose(). One disposed on its own is forgotten at the next hand-out.
 */
class AndroidDisposableScope : ExtrasAccess {
    private val handedOut = mutableListOf<CompositeDisposable>()

    override val compositeDisposable: CompositeDisposable
        get() = synchronized(handedOut) {
            handedOut.removeAll { it.isDisposed }
            CompositeDisposable().also { handedOut.add(it) }
        }

    override fun dispose() {
        val all = synchronized(handedOut) { handedOut.toList().also { handedOut.clear() } }
        all.forEach { it.dispose() }
    }
}
