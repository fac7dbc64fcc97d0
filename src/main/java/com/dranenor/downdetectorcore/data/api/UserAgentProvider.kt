package com.dranenor.downdetectorcore.data.api

/**
 * The User-Agent value sent with every Downdetector API request.
 */
fun interface UserAgentProvider {
    fun getUserAgent(): String
}
