package com.dranenor.kmm.framework.reaktive

import com.badoo.reaktive.completable.CompletableObserver
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable

/**
 * A CompletableObserver where you don't care about the result
 * (ie asynchronous things with no result)
 */
class EmptyCompletableObserver : CompletableObserver {

    /**
     * Owned by this observer and disposed on both completion and error.
     */
    private val disposable = CompositeDisposable()

    override fun onComplete() {
        disposable.dispose()
    }

    /**
     * The error itself is dropped without being reported.
     */
    override fun onError(error: Throwable) {
        disposable.dispose()
    }

    override fun onSubscribe(disposable: Disposable) {
        this.disposable.add(disposable)
    }
}
