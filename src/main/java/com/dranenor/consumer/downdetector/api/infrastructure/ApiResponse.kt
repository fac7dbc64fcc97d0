package com.dranenor.consumer.downdetector.api.infrastructure

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess

/**
 * An API call's HTTP response with the type its body is read as.
 */
class ApiResponse<T : Any>(
    val response: HttpResponse,
    private val type: ResponseType<T>
) {
    fun isSuccessful(): Boolean = response.status.isSuccess()

    fun code(): Int = response.status.value

    @Suppress("UNCHECKED_CAST")
    suspend fun body(): T = response.call.body(type.typeInfo) as T
}
