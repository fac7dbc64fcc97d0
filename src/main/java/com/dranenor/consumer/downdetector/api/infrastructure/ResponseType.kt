package com.dranenor.consumer.downdetector.api.infrastructure

import io.ktor.util.reflect.TypeInfo

/**
 * Keeps the runtime type an API response body is to be read as.
 */
class ResponseType<T>(val typeInfo: TypeInfo)
