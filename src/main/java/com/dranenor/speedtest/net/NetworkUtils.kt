/*
 * Decides, by exception type, whether a throwable is a network failure worth retrying.
 */
package com.dranenor.speedtest.net

import io.reactivex.exceptions.CompositeException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Throwable.isRetryableNetworkError(): Boolean {
    val isRetryable: (Throwable) -> Boolean = {
        it is UnknownHostException
                || it is SocketTimeoutException
                || it is SocketException
    }
    // A CompositeException is judged only by its first inner exception; if it has none, the result
    // is false.
    return when (this) {
        is CompositeException -> exceptions.firstOrNull()?.run(isRetryable) ?: false
        else -> isRetryable.invoke(this)
    }
}
