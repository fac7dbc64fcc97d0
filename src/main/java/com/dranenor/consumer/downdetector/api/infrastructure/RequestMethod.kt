package com.dranenor.consumer.downdetector.api.infrastructure

/**
 * The HTTP verbs a generated API call can name in its RequestConfig.
 */
enum class RequestMethod {
    GET, DELETE, HEAD, OPTIONS, PATCH, POST, PUT
}
