/*
 * Fetches a place's comparison results over HTTP and wraps them with the status code. Each fetch
 * makes its own client from the factory and builds a GET URL from the endpoint plus four path
 * segments. Only a 200 status is decoded, using a lazily built lenient Json. Bad statuses and
 * decode failures become HttpException. Cancellation passes through, and the client is closed on
 * every path.
 */
package com.dranenor.commoncardsframework.compareResults.api

import com.dranenor.commoncardsframework.httpClient.HttpClientFactory
import com.dranenor.kmm.framework.log.Logger
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlin.coroutines.cancellation.CancellationException

class PerformanceDirectoryApiImpl(
    private val endpoint: String,
    private val httpClientFactory: HttpClientFactory,
) : CompareResultsApi {
    private val logger = Logger("Tamsin PerformanceDirectoryAPIImpl")

    private fun URLBuilder.appendSegments(
        connectionType: String,
        countryId: String,
        regionId: String,
        cityId: String,
    ) {
        // With encodeSlash false, a '/' inside an argument splits it into extra segments instead
        // of becoming %2F.
        appendPathSegments(connectionType, countryId, regionId, cityId, encodeSlash = false)
    }

    private val json: Json by lazy { createJson() }

    private fun createJson(): Json =
        Json {
            configureJson(this)
        }

    private fun configureJson(builder: JsonBuilder) {
        builder.apply {
            isLenient = true
            // Extra fields sent by the server are skipped instead of failing the decode.
            ignoreUnknownKeys = true
        }
    }

    override suspend fun fetch(
        connectionType: String,
        countryId: String,
        regionId: String,
        cityId: String,
    ): PerformanceDirectoryResponse {
        val client = httpClientFactory.create()
        try {
        val call =
            HttpRequestBuilder().apply {
                url(endpoint)
                // Runs after url(endpoint), so segments land after the endpoint's own path: /v1
                // becomes /v1/wifi/us/ca/sf.
                url {
                    appendSegments(connectionType, countryId, regionId, cityId)
                }
                method = HttpMethod.Get
            }

        val response = HttpStatement(call, client).execute()

        // Any status other than exactly 200 throws, including other 2xx codes such as 204.
        if (response.status.value != HttpStatusCode.OK.value) {
            throw HttpException(response.status.value, "Error fetching data: ${response.status}")
        }

        return try {
            val rawJson: String = response.bodyAsText()
            PerformanceDirectoryResponse(json.decodeFromString(rawJson), response.status.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpException(response.status.value, "Error parsing data: ${e.message}")
        }
        } finally {
            client.close()
        }
    }
}
