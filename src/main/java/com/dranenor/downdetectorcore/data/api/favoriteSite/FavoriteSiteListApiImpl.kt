/*
 * Fetches favorite sites by id. The param builder turns the ids into query parameters, prepare
 * builds the URL from the configured protocol and host under the v2 companies path, and the raw
 * body text is decoded into SiteDTO objects. One client is created per instance from the factory
 * and reused for every call.
 */
package com.dranenor.downdetectorcore.data.api.favoriteSite

import com.dranenor.downdetectorcore.data.api.HttpClientFactory
import com.dranenor.downdetectorcore.data.api.SiteDTO
import com.dranenor.speedtest.downdetector.core.DowndetectorCoreConfig
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.URLProtocol
import io.ktor.http.path
import kotlinx.serialization.json.Json

class FavoriteSiteListApiImpl(
    httpClientFactory: HttpClientFactory,
    private val paramBuilder: FavoriteSiteListParamBuilder,
) : FavoriteSiteListApi {

    /**
     * Built on first use; lenient parsing and skipping unknown keys let extra response fields pass
     * decoding.
     */
    private val jsonConfiguration by lazy { Json { isLenient = true; ignoreUnknownKeys = true } }
    private val httpClient: HttpClient = httpClientFactory.create()

    private fun buildPath() = listOf(PATH_COMPANIES)

    private fun HttpRequestBuilder.prepare(
        pathComponents: List<String>,
        params: Map<String, String>,
    ) {
        url {
            protocol = DowndetectorCoreConfig.API_PROTOCOL
            host = DowndetectorCoreConfig.API_HOST
            // With the single component "companies" this gives the path /v2/companies.
            path("v2", pathComponents.joinToString("/"))
            // Each map entry becomes one query parameter; the map keys are unique, so no name
            // repeats.
            parameters.apply { params.forEach { this@apply.append(it.key, it.value) } }
        }
    }

    override suspend fun fetchFavoriteSites(siteIds: List<Int>): List<SiteDTO> {
        val params = paramBuilder.buildFavoriteSitesRequest(siteIds)
        val response = httpClient.get { prepare(buildPath(), params) }
            .bodyAsText()
        // The body is decoded without any status check, so an error body that is not a JSON array
        // makes decodeFromString throw to the caller.
        return jsonConfiguration.decodeFromString<List<SiteDTO>>(response)
    }

    private companion object {
        @Deprecated("Should be shared low in the stack")
        const val PATH_COMPANIES = "companies"
    }
}
