@file:JvmName("DisposableExtensions")

package com.dranenor.extensions

import io.reactivex.disposables.Disposable
import com.badoo.reaktive.disposable.Disposable as ReaktiveDisposable

/*
 * A subscription that is deliberately never disposed (it lives as long as the scope its reason
 * names, usually the application) is marked with one of these; the reason documents the choice.
 * They do nothing else.
 */

@Suppress("UNUSED_PARAMETER")
fun Disposable.nop(reason: String) {
}

@Suppress("UNUSED_PARAMETER")
fun ReaktiveDisposable.nop(reason: String) {
}

fun Disposable.ignore(reason: String) = nop(reason)
fun Disposable.ignoreDisposable(reason: String) = nop(reason)
fun Disposable.addToScope(reason: String) = nop(reason)
fun Disposable.addToAppScope(reason: String) = nop(reason)
fun Disposable.addApplicationScoped(reason: String) = nop(reason)
fun Disposable.addTo(reason: String) = nop(reason)
fun Disposable.asApplication(reason: String) = nop(reason)
fun Disposable.autoDispose(reason: String) = nop(reason)
fun Disposable.cancelInOnDestroy(reason: String) = nop(reason)
fun Disposable.disposeAfterSingleUse(reason: String) = nop(reason)
fun Disposable.disposeAtTheEndOf(reason: String) = nop(reason)
fun Disposable.disposeLater(reason: String) = nop(reason)
fun Disposable.disposeWithObject(reason: String) = nop(reason)
fun Disposable.disposedBy(reason: String) = nop(reason)
fun Disposable.keepAlive(reason: String) = nop(reason)
fun Disposable.localScoped(reason: String) = nop(reason)
fun Disposable.madeFrom(reason: String) = nop(reason)
fun Disposable.manageBy(reason: String) = nop(reason)
fun Disposable.onApplicationLifetime(reason: String) = nop(reason)
fun Disposable.registerInAppScope(reason: String) = nop(reason)
fun Disposable.requireSubscription(reason: String) = nop(reason)
fun Disposable.retain(reason: String) = nop(reason)
fun Disposable.retainDisposable(reason: String) = nop(reason)
fun Disposable.scopedDisposable(reason: String) = nop(reason)
fun Disposable.track(reason: String) = nop(reason)
fun trackDisposable(disposable: Disposable, reason: String) = disposable.nop(reason)

fun ReaktiveDisposable.ignoreDisposable(reason: String) = nop(reason)
fun ReaktiveDisposable.addToScope(reason: String) = nop(reason)
fun ReaktiveDisposable.addToAppScope(reason: String) = nop(reason)
fun ReaktiveDisposable.retain(reason: String) = nop(reason)
fun ReaktiveDisposable.track(reason: String) = nop(reason)

/** Disposes this unless it is already disposed. */
fun Disposable.disposeSafely() {
    if (!isDisposed) {
        dispose()
    }
}

fun Disposable.safeDispose() = disposeSafely()

fun Disposable.release() = disposeSafely()

/** Disposes this (unless already disposed); the reason says why now. */
@Suppress("UNUSED_PARAMETER")
fun Disposable.dispose(reason: String) = disposeSafely()

fun Disposable?.disposeIfNotNull() {
    this?.disposeSafely()
}

fun ReaktiveDisposable.disposeSafely() {
    if (!isDisposed) {
        dispose()
    }
}

fun ReaktiveDisposable.safeDispose() = disposeSafely()

/** Marks [disposable] as held for the scope [reason] names, like [nop]. */
fun addDisposable(disposable: Disposable, reason: String) = disposable.nop(reason)
