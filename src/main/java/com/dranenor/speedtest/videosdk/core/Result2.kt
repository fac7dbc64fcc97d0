/*
 * Holds either a success value or a failure error. The callbacks return the same instance for
 * chaining, and flatMap links steps.
 */
package com.dranenor.speedtest.videosdk.core

sealed class Result2<E, T> {
    data class Success<E, T>(val value: T) : Result2<E, T>()
    data class Failure<E, T>(val error: E) : Result2<E, T>()

    fun onFailure(f: (E) -> Unit) =
        also { if (this is Failure) f(error) }

    /**
     * A Failure is rebuilt with the new success type, so f never runs and the error passes
     * through.
     */
    fun <U> flatMap(f: (T) -> Result2<E, U>): Result2<E, U> =
        when (this) {
            is Failure -> Failure(error)
            is Success -> f(value)
        }

    fun onSuccess(f: (T) -> Unit) =
        also { if (this is Success) f(value) }

    companion object {
        /**
         * compose(f, g)(t) equals g(t).flatMap(f), so g runs first.
         */
        fun <E, T, U, V> compose(
            f: (U) -> Result2<E, V>,
            g: (T) -> Result2<E, U>
        ): (T) -> Result2<E, V> =
            { t -> flatMapWith(g, f, t) }

        private fun <E, T, U, V> flatMapWith(
            g: (T) -> Result2<E, U>, f: (U) -> Result2<E, V>, t: T
        ) = g(t).flatMap(f)
    }
}
