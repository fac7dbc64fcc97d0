/*
 * Builds one Ktor HTTP client for a base URL and sends each generated API call through it, as a
 * request built from a RequestConfig. If a configurator is given, it configures the client and
 * sets its user agent. Otherwise JSON content negotiation with the given serializer is installed.
 * The extra config block runs last. A key set with setApiKey goes out as a header only on calls
 * whose auth names include "apiKey".
 */
package com.dranenor.consumer.downdetector.api.infrastructure

import com.dranenor.downdetectorcore.data.api.HttpClientConfigurator
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Base of the generated API classes: one Ktor client for a base URL, JSON bodies, and the
 * "apiKey" auth scheme sent as a header.
 */
open class ApiClient2(
    private val baseUrl: String,
    httpClientEngine: HttpClientEngine?,
    httpClientConfig: ((HttpClientConfig<*>) -> Unit)?,
    private val jsonSerializer: Json,
    httpClientConfigurator: HttpClientConfigurator?
) {
    private var apiKey: String? = null

    val client: HttpClient = run {
        val block: HttpClientConfig<*>.() -> Unit = {
            httpClientConfigurator?.configureConfig(this)
            if (httpClientConfigurator == null) {
                install(ContentNegotiation) { json(jsonSerializer) }
            }
            httpClientConfig?.invoke(this)
        }
        // The OkHttp engine is used when no engine is passed in.
        val built = if (httpClientEngine != null) HttpClient(httpClientEngine, block) else HttpClient(OkHttp, block)
        httpClientConfigurator?.configureUserAgent(built)
        built
    }

    fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }

    protected suspend fun <T> request(
        requestConfig: RequestConfig<T>,
        body: Any?,
        authNames: List<String>
    ): HttpResponse {
        return client.request {
            url {
                // Trailing slashes are trimmed from the base URL before the path is appended, so a
                // base ending in "/v1/" and a path "/users" join as "/v1/users" with no doubled
                // slash.
                takeFrom(baseUrl.trimEnd('/') + requestConfig.path)
                // Each value of a key is appended on its own, so a key with two values appears
                // twice in the query string.
                requestConfig.query.forEach { (key, values) -> values.forEach { parameters.append(key, it) } }
            }
            method = HttpMethod.parse(requestConfig.method.name)
            requestConfig.headers.forEach { (key, value) -> header(key, value) }
            if ("apiKey" in authNames) {
                // No key header is sent before setApiKey has been called, even when "apiKey" is
                // named.
                apiKey?.let { header(API_KEY_HEADER, it) }
            }
            if (body != null) {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
        }
    }

    companion object {
        const val API_KEY_HEADER = "X-Api-Key"

        fun defaultJson(): Json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}
