/*
 * Runs the given callback on completion, while the base class logs errors.
 */
package com.dranenor.framework.rx

public class CallbackCompletableObserver(
    private val fnOnComplete: () -> Unit = { }
) : LoggingCompletableObserver() {

    override fun onComplete() {
        fnOnComplete()
    }
}
