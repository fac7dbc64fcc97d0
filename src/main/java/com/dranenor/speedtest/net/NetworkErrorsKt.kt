/*
 * Decides whether a throwable is a network failure. An unknown host, a socket timeout or any
 * socket exception counts. A composite error is judged only by its first inner exception.
 */
package com.dranenor.speedtest.net

import io.reactivex.exceptions.CompositeException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Throwable.isNetworkError(): Boolean {
    if (this is CompositeException) {
        // An empty composite skips the loop and is tested itself, which yields false.
        for (e in exceptions) {
            // check only the first error
            return isNetworkErrorType(e)
        }
    }
    return isNetworkErrorType(this)
}

private fun isNetworkErrorType(err: Throwable): Boolean {
    return when (err) {
        is UnknownHostException,
        is SocketTimeoutException,
        is SocketException -> true

        else -> false
    }
}
