package com.obrazo.sdk.speedtestvideo

internal sealed class Result<E, T> {
    data class Success<E, T>(val value: T) : Result<E, T>()
    data class Failure<E, T>(val error: E) : Result<E, T>()

    /**
     * Runs f only for Failure and returns this same instance, so calls chain.
     */
    fun onFailure(f: (E) -> Unit): Result<E, T> = when (this) {
        is Failure -> {
            f(error)
            this
        }
        is Success -> this
    }

    fun onSuccess(f: (T) -> Unit): Result<E, T> = when (this) {
        is Success -> {
            f(value)
            this
        }
        is Failure -> this
    }

    /**
     * An empty companion allows extension functions declared on Result itself.
     */
    companion object
}
