/*
 * Adapts a Reaktive `ErrorCallback` into a plain `(Throwable) -> Unit`, forwarding each error to
 * it.
 */
package com.dranenor.downdetectorcore.data.api

import com.badoo.reaktive.base.ErrorCallback

internal class ObserverErrorReference(
    private val receiver: ErrorCallback
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        receiver.onError(error)
    }
}
