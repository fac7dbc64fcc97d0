/*
 * Hooks into the map library's HTTP service to put the given token in every request's
 * Authorization header and to log request URLs and response errors. Downloads and responses pass
 * through unchanged.
 */
package com.dranenor.speedtest.consumermapssdk.core

import com.mapbox.common.DownloadOptions
import com.mapbox.common.HttpRequest
import com.mapbox.common.HttpResponse
import com.mapbox.common.HttpServiceInterceptorInterface
import com.dranenor.speedtest.consumermapssdk.log.Log2

class O2HttpServiceInterceptorInterface(
    private val token: String
) : HttpServiceInterceptorInterface {

    private var logger: Log2 = Log2("O2HttpServiceInterceptor")

    override fun onDownload(download: DownloadOptions): DownloadOptions {
        return download
    }

    override fun onRequest(request: HttpRequest): HttpRequest {
        val headers = request.headers
        // The token is used as the whole header value, with no scheme prefix added here.
        headers.put("Authorization", token)
        logger.info("request => " + request.url)
        logger.info("header set")

        return request
    }

    override fun onResponse(response: HttpResponse) : HttpResponse {
        if (response.result.isError) {
            logger.info( "Error obtained In=> " + response.request.url)
            val message = response.result.error?.message
            // When the error has no message, only the URL line is logged.
            if (message != null) {
                logger.info("Message => $message; code ${response.result.value?.code}")
            }
        }

        return response
    }
}
