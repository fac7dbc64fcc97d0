package com.dranenor.kmm.framework.reaktive

import com.badoo.reaktive.completable.e
import com.badoo.reaktive.disposable.a
import com.badoo.reaktive.disposable.c

/**
 * A CompletableObserver where you don't care about the result
 * (ie asynchronous things with no result)
 */
class EmptyCompletableObserver : e {

    /**
     * Owned by this observer and disposed on both completion and error.
     */
    private val disposable = a()

    override fun onComplete() {
        disposable.dispose()
    }

    /**
     * The error itself is dropped without being reported.
     */
    override fun onError(error: Throwable) {
        disposable.dispose()
    }

    override fun onSubscribe(disposable: c) {
        this.disposable.b(disposable)
    }
}
