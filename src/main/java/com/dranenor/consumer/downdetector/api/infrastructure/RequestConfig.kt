package com.dranenor.consumer.downdetector.api.infrastructure

/**
 * One API call as a generated API method describes it: verb, path under the base URL, headers and
 * query parameters (each key may repeat). T is the type of the body sent with it.
 */
data class RequestConfig<T>(
    val method: RequestMethod,
    val path: String,
    val headers: MutableMap<String, String> = mutableMapOf(),
    val query: MutableMap<String, List<String>> = mutableMapOf(),
    val requiresAuthentication: Boolean = false,
    val body: T? = null
)
