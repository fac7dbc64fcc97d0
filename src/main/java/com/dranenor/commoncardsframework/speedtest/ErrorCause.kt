package com.dranenor.commoncardsframework.speedtest

/**
 * Why a test stopped with an error: no test server was found, or any other failure.
 */
enum class ErrorCause {
    ERROT_NOSERVERS,
    ERROR_GENERAL,
}
