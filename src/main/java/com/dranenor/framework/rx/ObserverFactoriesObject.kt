/*
 * Each member hands its arguments to the matching top-level factory and returns that factory's
 * observer unchanged. The imports rename those factories with an Fn suffix because, inside this
 * object, an unqualified call such as nextOf(fnOnNext) would resolve to the member itself and
 * recurse until the stack overflows.
 */
package com.dranenor.framework.rx

import com.dranenor.framework.rx.completableOf as completableOfFn
import com.dranenor.framework.rx.emptyCompletable as emptyCompletableFn
import com.dranenor.framework.rx.ignoringNext as ignoringNextFn
import com.dranenor.framework.rx.nextOf as nextOfFn
import com.dranenor.framework.rx.singleOf as singleOfFn
import com.dranenor.framework.rx.singleWithComplete as singleWithCompleteFn
import com.dranenor.framework.rx.successOf as successOfFn

/**
 * The observer factories of ObserverFactories.kt under one name, for callers that write
 * `ObserverFactories.nextOf { }`.
 */
object ObserverFactories {
    @JvmStatic
    fun emptyCompletable(): CallbackCompletableObserver = emptyCompletableFn()

    @JvmStatic
    fun completableOf(fnOnComplete: () -> Unit): CallbackCompletableObserver = completableOfFn(fnOnComplete)

    /**
     * completeOf forwards to the same factory as completableOf, so both give the same kind of
     * observer for the same callback.
     */
    @JvmStatic
    fun completeOf(fnOnComplete: () -> Unit): CallbackCompletableObserver = completableOfFn(fnOnComplete)

    @JvmStatic
    fun <T : Any> singleOf(fnOnSuccess: (T) -> Unit): SuccessCompleteObserver<T> = singleOfFn(fnOnSuccess)

    @JvmStatic
    fun <T : Any> singleWithComplete(fnOnSuccess: (T) -> Unit, fnOnComplete: () -> Unit): SuccessCompleteObserver<T> =
        singleWithCompleteFn(fnOnSuccess, fnOnComplete)

    @JvmStatic
    fun <T : Any> ignoringNext(): NextObserver<T> = ignoringNextFn()

    @JvmStatic
    fun <T : Any> nextOf(fnOnNext: (T) -> Unit): NextObserver<T> = nextOfFn(fnOnNext)

    /**
     * observer and on forward to the same factory as nextOf, just as singleObserver below does for
     * successOf.
     */
    @JvmStatic
    fun <T : Any> observer(fnOnNext: (T) -> Unit): NextObserver<T> = nextOfFn(fnOnNext)

    @JvmStatic
    fun <T : Any> on(fnOnNext: (T) -> Unit): NextObserver<T> = nextOfFn(fnOnNext)

    @JvmStatic
    fun <T : Any> successOf(fnOnSuccess: (T) -> Unit): SuccessObserver2<T> = successOfFn(fnOnSuccess)

    @JvmStatic
    fun <T : Any> singleObserver(fnOnSuccess: (T) -> Unit): SuccessObserver2<T> = successOfFn(fnOnSuccess)
}
