/*
 * Turns a failed Retrofit call into a typed API exception, chosen by HTTP status and filled from
 * the JSON error body.
 */
package com.dranenor.speedtest.api

import com.google.gson.JsonParser
import retrofit2.HttpException

open class UserApiException(
        internal open val error: String? = null,
        internal open val detail: String? = null
) : Exception() {

    companion object {
        @JvmStatic
        fun convertToUsersApiError(it: Throwable): UserApiException {
            // Every path throws: a non-HTTP throwable is rethrown unchanged, and convert throws
            // for any status.
            return convert(it as? HttpException ?: throw it)
        }

        private fun convert(it: HttpException) : UserApiException {
            // Reading the error body string consumes it.
            val errorBodyStr = it.response()?.errorBody()?.string()

            // The error body is read as a JSON object. A missing, empty or non-object body leaves
            // the fields null, and the status code is still checked.
            val errorJson = try {
                JsonParser().parse(errorBodyStr).takeIf { j -> j.isJsonObject }?.asJsonObject
            } catch (e: Exception) {
                null
            }
            val errorStr = errorJson?.get("error")?.asString
            val detailStr = errorJson?.get("detail")?.asString
            val messageStr = errorJson?.get("message")?.asString
            // Detail falls back to message; for example, a 401 body with error and message but no
            // detail gives InvalidCredentialsException(error, message). Other codes rethrow the
            // HttpException itself.
            return when (it.code()) {
                400 -> throw InvalidRequestParametersException(errorStr, detailStr ?: messageStr)
                401 -> throw InvalidCredentialsException(errorStr, detailStr ?: messageStr)
                403 -> throw InvalidAccessToRequestedResource(errorStr, detailStr ?: messageStr)
                else -> throw it
            }
        }
    }
}
