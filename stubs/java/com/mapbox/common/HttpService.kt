// Stand-in for Mapbox Common's HTTP service (com.mapbox.common, not served by a registry): the
// process-wide service that would fetch map tiles; the stand-in map fetches nothing, so the
// interceptor set here is only kept, and run by whatever request passes through [intercept].
package com.mapbox.common

import com.mapbox.bindgen.Expected

fun interface Cancelable {
    fun cancel()
}

class HttpRequest(val url: String, val headers: HashMap<String, String> = HashMap())

class HttpRequestError(val message: String)

class HttpResponseData(val code: Long)

class HttpResponse(val request: HttpRequest, val result: Expected<HttpRequestError, HttpResponseData>)

class DownloadOptions(val request: HttpRequest, val localPath: String)

interface HttpServiceInterceptorInterface {
    fun onRequest(request: HttpRequest): HttpRequest
    fun onDownload(download: DownloadOptions): DownloadOptions
    fun onResponse(response: HttpResponse): HttpResponse
}

class HttpServiceFactory private constructor() {
    var interceptor: HttpServiceInterceptorInterface? = null
        private set

    fun setInterceptor(interceptor: HttpServiceInterceptorInterface?) {
        this.interceptor = interceptor
    }

    /** The request as the interceptor leaves it (unchanged without one). */
    fun intercept(request: HttpRequest): HttpRequest = interceptor?.onRequest(request) ?: request

    companion object {
        private val instance = HttpServiceFactory()

        @JvmStatic
        fun getInstance(): HttpServiceFactory = instance
    }
}
