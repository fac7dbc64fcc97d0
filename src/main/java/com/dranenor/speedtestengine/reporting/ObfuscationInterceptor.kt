/*
 * Rewrites each OkHttp request that has a body before passing it down the chain. The body bytes
 * are digested into a hex checksum, encoded with those checksum bytes, and resent as a POST
 * octet-stream body. The checksum goes in a header whose name is built from a char table, next to
 * an X-Transfer-Encoding header. Requests without a body pass through unchanged.
 */
package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtest.utils.Digester
import com.dranenor.speedtestengine.StringObfuscator
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlin.math.max

internal class ObfuscationInterceptor constructor(
    private val digester: Digester
) : Interceptor {

    /**
     * Built once per instance; a size-10 array only produces indices 0 to 9, so the else branch is
     * never reached.
     */
    private val headerChecksum = CharArray(10) { index -> when (index) {
        0 -> 'X'
        1, 7 -> '-'
        2 -> 'C'
        3 -> 'a'
        4 -> 'c'
        5 -> 'h'
        6 -> 'e'
        8 -> 'I'
        9 -> 'd'
        else -> throw IllegalStateException()
    }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val unobifsucatedRequest = chain.request()
        val obfuscatedRequest = obfuscate(unobifsucatedRequest)

        return chain.proceed(obfuscatedRequest)
    }

    fun obfuscate(unobfuscated: Request): Request {
        val buffer = Buffer()

        unobfuscated.body?.writeTo(buffer) ?: return unobfuscated

        // The size is read first because readByteArray drains the buffer to 0.
        val obfuscatedBody = buffer.let { b ->
            val contentLength = b.size
            return@let b.use {
                // The stream is read twice: by the digester, then by encode after reset rewinds
                // the ByteArrayInputStream to its start.
                ByteArrayInputStream(b.readByteArray()).use { stream ->
                    val checksum = digester.getDigestForStream(stream)!!

                    // An empty checksum fails the call with an IOException instead of sending the
                    // body.
                    if (checksum.isEmpty()) {
                        throw IOException("Cannot calculate the checksum value")
                    }

                    val checksumBin = ReportUtil.hexStringToByteArray(checksum)
                    stream.reset()

                    StringObfuscator().encode(
                        checksumBin,
                        stream,
                        max(0, contentLength).toInt()
                    ) to checksum
                }
            }
        }

        val requestBody =
            obfuscatedBody.component1()!!.toRequestBody("application/octet-stream; charset=utf-8".toMediaTypeOrNull())
        val checksum = obfuscatedBody.component2()

        return unobfuscated.newBuilder()
            .post(requestBody)
            .addHeader(String(headerChecksum), checksum)
            .addHeader("X-Transfer-Encoding", "base64")
            .build()
    }
}
