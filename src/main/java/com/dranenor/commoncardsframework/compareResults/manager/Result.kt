package com.dranenor.commoncardsframework.compareResults.manager

/**
 * A sealed class representing the result of an operation.
 * The None result indicates that there is no data available yet.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Carries the caught exception; Nothing lets it stand in for a Result of any type.
     */
    data class Error(val exception: Throwable) : Result<Nothing>()
    data object None : Result<Nothing>()
}
