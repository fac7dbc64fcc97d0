/*
 * Resolves a URL's host to one IP address string on the IO dispatcher and passes it to the
 * callback instead of returning it, so the callback runs after the lookup finishes.
 */
package com.obrazo.sdk.speedtestvideo

import java.net.InetAddress
import java.net.URI
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface VideoUrlDnsResolver {
    suspend fun resolveHost(url: String, callback: (String?) -> Unit)

    class Impl : VideoUrlDnsResolver {
        override suspend fun resolveHost(url: String, callback: (String?) -> Unit) {
            val ip =
                withContext(Dispatchers.IO) {
                    try {
                        val host = URI.create(url).host
                        val inet = InetAddress.getByName(host)
                        inet.hostAddress
                    } catch (_: UnknownHostException) {
                        null
                    }
                }
            callback(ip)
        }
    }
}
