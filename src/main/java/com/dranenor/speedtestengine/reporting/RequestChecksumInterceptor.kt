/*
 * Rewrites each outgoing request that has a body. The body is hashed by the Digester, re-encoded
 * by GzipBase64Codec together with the decoded hash, and sent as a POST carrying the Base64 hash
 * and a base64 transfer-encoding header. Requests without a body pass through unchanged, and an
 * empty hash aborts the request with an IOException.
 */
package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtest.utils.Digester
import com.dranenor.speedtestengine.GzipBase64Codec
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.math.max

@OptIn(ExperimentalEncodingApi::class)
class RequestChecksumInterceptor(private val digester: Digester) : Interceptor {
    /**
     * The header name is assembled from character codes at construction.
     */
    private val headerName = CharArray(10).let {
        it[0] = Char(88)
        it[1] = Char(45)
        it[2] = Char(67)
        it[3] = Char(97)
        it[4] = Char(99)
        it[5] = Char(104)
        it[6] = Char(101)
        it[7] = Char(45)
        it[8] = Char(73)
        it[9] = Char(100)

        String(it)
    }

    fun signRequest(unobfuscated: Request): Request {
        val body = unobfuscated.body ?: return unobfuscated

        Buffer().use { buffer ->
            body.writeTo(buffer)
            val bodySize = buffer.size

            // The whole body is copied into memory once so that the same bytes can be read twice.
            ByteArrayInputStream(buffer.readByteArray()).use { input ->
                val hash = digester.digest(input)

                if (hash.isEmpty()) {
                    throw IOException("Cannot calculate the checksum value")
                }

                val decoded = Base64.decode(hash)
                // After digest has consumed the stream, reset returns it to its start so the codec
                // reads the full body again.
                input.reset()

                // A negative size is clamped to 0 before it is narrowed to Int.
                val gzipBase64 = GzipBase64Codec().encodeStream(decoded, input, max(0L, bodySize).toInt())

                val mediaType = "application/octet-stream; charset=utf-8".toMediaType()

                val req = unobfuscated.newBuilder()
                    .post(gzipBase64.toRequestBody(mediaType))
                    .addHeader(headerName, hash)
                    .addHeader("X-Transfer-Encoding", "base64")
                    .build()

                return req
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = signRequest(chain.request())
        return chain.proceed(request)
    }

}
