/*
 * Outcome of one compare-results load: nothing yet, data, or a failure, each with the HTTP status
 * code when known and the country, region and city ids.
 */
package com.dranenor.commoncardsframework.compareResults.manager

sealed class ResultState<out T> {
    data object None : ResultState<Nothing>() {
        override fun toString(): String = "None"
    }

    data class Success<T>(val data: T, val httpStatusCode: Int? = null, val countryId: String, val regionId: String, val cityId: String) :
        ResultState<T>()

    data class Error(val exception: Throwable, val httpStatusCode: Int? = null,val countryId: String, val regionId: String, val cityId: String) : ResultState<Nothing>()
}
