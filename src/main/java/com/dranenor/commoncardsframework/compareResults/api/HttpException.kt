package com.dranenor.commoncardsframework.compareResults.api

/**
 * A compare-results request that failed, with the HTTP status it got.
 */
class HttpException(val statusCode: Int, message: String) : Exception(message)
