/*
 * Internal outcome holding either a value or a VideoTestError; onFailure and onSuccess run their
 * callback only for the matching case and return the same instance, so calls chain.
 */
package com.obrazo.sdk.speedtestvideo

internal sealed class Result<T> {
    data class Success<T>(val value: T) : Result<T>()
    data class Failure<T>(val error: VideoTestError) : Result<T>()

    fun onFailure(f: (VideoTestError) -> Unit): Result<T> = when (this) {
        is Failure -> {
            f(error)
            this
        }
        is Success -> this
    }

    fun onSuccess(f: (T) -> Unit): Result<T> = when (this) {
        is Success -> {
            f(value)
            this
        }
        is Failure -> this
    }

    companion object
}
