/*
 * Adds the given token as the Authorization header on each outgoing Mapbox HTTP request and logs
 * the request URL. It also logs the URL and error message of failed responses. Responses and
 * downloads pass through unchanged.
 */
package com.dranenor.speedtest.consumermapssdk.core

import com.mapbox.common.DownloadOptions
import com.mapbox.common.HttpRequest
import com.mapbox.common.HttpResponse
import com.mapbox.common.HttpServiceInterceptorInterface
import com.dranenor.speedtest.consumermapssdk.log.Log2

internal class HttpAuthInterceptor(
    private val authToken: String,
) : HttpServiceInterceptorInterface {

    private var logger = Log2("O2HttpServiceInterceptor")

    override fun onRequest(request: HttpRequest): HttpRequest {
        // The token is written exactly as given, with no scheme prefix, and replaces any
        // Authorization value already set on the request.
        request
            .headers
            .put("Authorization", authToken)
        logger.info("request => ${request.url}")
        logger.info("header set")
        return request
    }

    override fun onResponse(response: HttpResponse): HttpResponse {
        if (response.result.isError) {
            logger.info("Error obtained In=> ${response.request.url}")
            val err = response.result.error?.message
            if (err != null) {
                logger.info("Message => $err; code ${response.result.value?.code}")
            }
        }
        return response
    }

    override fun onDownload(download: DownloadOptions): DownloadOptions {
        return download
    }
}
