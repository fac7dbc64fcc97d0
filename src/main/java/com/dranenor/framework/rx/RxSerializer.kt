package com.dranenor.framework.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A serializer ensures that work submitted to it runs one at a time.  If work
 * is submitted while previously submitted work is being executed, the newer
 * work will wait until all previously submitted work completes and then the
 * new work will run.
 */
interface RxSerializer {

    /**
     * Label for the serializer; RxSerializerImpl also uses it to name its default serial executor.
     */
    val name: String

    /**
     * Executes the given work on the serializer.  The work is only started
     * when the returned observable is subscribed to.
     */
    fun execute(work: Completable): Completable

    /**
     * Executes the given work on the serializer.  The work is only started
     * when the returned observable is subscribed to.
     */
    fun <T : Any> execute(work: Single<T>): Single<T>

    /**
     * Executes the given work on the serializer.  The work is only started
     * when the returned observable is subscribed to.
     */
    fun <T : Any> execute(work: Observable<T>): Observable<T>
}
