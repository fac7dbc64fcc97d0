package com.dranenor.downdetectorcore.data.api.favoriteSite

import com.dranenor.downdetectorcore.data.api.HttpClientFactory
import com.dranenor.downdetectorcore.data.api.SiteDTO
import com.dranenor.speedtest.downdetector.core.DowndetectorCoreConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class FavoriteSiteApi(
    httpClientFactory: HttpClientFactory,
    private val paramBuilder: FavoriteSiteListParamBuilder,
) : FavoriteSiteListApi {
    private companion object {
        const val COMPANIES_PATH_SEGMENT = "companies"
    }

    /**
     * Ktor HTTP Client that is used for communication with the API
     */
    private val httpClient = httpClientFactory.create()

    /**
     * Json object that deserializes the contents of HTTP responses
     */
    private val json: Json by lazy {
        // Unknown keys are ignored so extra response fields don't fail decoding, and lenient mode
        // accepts loosely formatted JSON.
        Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }

    private fun companiesPath() = listOf(COMPANIES_PATH_SEGMENT)

    /**
     * Points the request at the stApi host under "v2" with the given path and query parameters.
     */
    private fun buildRequestUrl(
        requestBuilder: HttpRequestBuilder,
        pathComponents: List<String>,
        params: Map<String,String>
    ) {
        requestBuilder.url {
            protocol = URLProtocol.HTTPS
            host = DowndetectorCoreConfig.API_HOST
            // With companiesPath() the request path becomes /v2/companies.
            appendPathSegments("v2", pathComponents.joinToString("/"))
            // Each map entry becomes one query parameter; an empty map adds none.
            params.forEach { (key, value) ->
                parameters.append(key, value)
            }
        }
    }

    /**
     * Fetches Outages for the given site ids
     *
     * @returns the List of Outages for the given sites
     */
    override suspend fun fetchFavoriteSites(
        siteIds: List<Int>
    ): List<SiteDTO> {
        var fetchParams : Map<String, String> =  paramBuilder.buildFavoriteSitesRequest(siteIds)
        var request = HttpRequestBuilder().apply {
            buildRequestUrl(this, companiesPath(), fetchParams)
            method = HttpMethod.Get
        }
        var statement = HttpStatement(request, httpClient)
        var response = statement.execute()
        var responseBodyText = response.bodyAsText()
        // The body is decoded as a JSON list of Outage; decoding throws if the text doesn't match
        // that shape.
        return json.decodeFromString(responseBodyText)
    }
}
