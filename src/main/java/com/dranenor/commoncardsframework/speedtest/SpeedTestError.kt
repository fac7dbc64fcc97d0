package com.dranenor.commoncardsframework.speedtest

/**
 * Why a test stopped with an error: no server could be found, or anything else.
 */
enum class SpeedTestError {
    ERROT_NOSERVERS,
    ERROR_GENERAL,
}
