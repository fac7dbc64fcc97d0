package com.dranenor.framework.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Runs pieces of Rx work one after another (each waits for the one before to end).
 */
interface WorkRunner {
    fun getName(): String

    fun execute(work: Completable): Completable

    fun <T : Any> execute(work: Observable<T>): Observable<T>

    fun <T : Any> execute(work: Single<T>): Single<T>
}
