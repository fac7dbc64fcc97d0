/*
 * Builds HTTPS requests for one site's data and decodes the JSON replies into DTO lists. Each
 * public call gets query parameters from the injected param builder where it needs them. It
 * assembles a path from the companion constants and passes both to a v1 or v2 URL builder, which
 * sets the host and version prefix. All requests share one client created from the factory, and
 * all decoding uses one lazily built Json that is lenient and skips unknown keys. Only the
 * indicator report checks the status code.
 */
package com.dranenor.downdetectorcore.data.api.sitedetail

import com.dranenor.downdetectorcore.data.api.DdApiRateLimitedException
import com.dranenor.downdetectorcore.data.api.DdHeatmapClusterDTO
import com.dranenor.downdetectorcore.data.api.HttpClientFactory
import com.dranenor.downdetectorcore.data.api.ReportIndicatorDTO
import com.dranenor.downdetectorcore.data.api.IndicatorDTO
import com.dranenor.speedtest.downdetector.core.DowndetectorCoreConfig

import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal class SiteDetailApi(
    httpClientFactory: HttpClientFactory,
    private val paramBuilder: SiteDetailsParamBuilder,
) : SiteDetailsApi {
    private companion object {
        private const val INDICATORS_PATH = "indicators"
        private const val COMPANIES_PATH = "companies"
        private const val SLUGS_PATH = "slugs"
        private const val HEATMAP_PATH = "heatmap"
        private const val CURRENT_PATH = "current"
    }

    /**
     * Example: slug "x" yields the components slugs, x, heatmap, current under the v2 prefix.
     */
    private fun slugHeatmapPath(slug: String) : List<String> {
        return listOf(SLUGS_PATH, slug, HEATMAP_PATH, CURRENT_PATH)
    }

    /**
     * Shared by the v1 POST report and the v2 OPTIONS and GET indicator fetches.
     */
    private fun companyIndicatorsPath(companyId : String) : List<String> {
        return listOf(COMPANIES_PATH, companyId, INDICATORS_PATH)
    }

    private fun companyPath(companyId : String) : List<String> {
        return listOf(COMPANIES_PATH, companyId)
    }

    /**
     * The builder runs on first access through json, so configuration happens at most once per
     * instance.
     */
    private val jsonLazy by lazy {
        Json {
            configureJson(this)
        }
    }

    private val json: Json
        get() = jsonLazy

    /**
     * isLenient accepts relaxed JSON syntax, and ignoreUnknownKeys lets replies carry fields the
     * DTOs do not declare without failing to decode.
     */
    private fun configureJson(builder: JsonBuilder) {
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
    }

    /**
     * Created once at construction and reused for every request this instance sends.
     */
    private val httpClient = httpClientFactory.create()

    private fun HttpRequestBuilder.configureV2Request(
        pathComponents: List<String>,
        params: Map<String, String>,
    ) {
        this.url {
            buildV2Url(pathComponents, params)
        }
    }

    private fun URLBuilder.buildV2Url(
        pathComponents: List<String>,
        params: Map<String, String>,
    ) {
        this.protocol = URLProtocol.HTTPS
        this.host = DowndetectorCoreConfig.API_HOST
        // The components are joined into a single string such as companies/42/indicators, which
        // follows the version prefix.
        this.path("v2", pathComponents.joinToString("/"))
        // Each map entry becomes one query parameter; an empty map adds none.
        params.forEach { (key, value) ->
            this.parameters.append(key, value)
        }
    }

    private fun HttpRequestBuilder.configureV1Request(
        pathComponents: List<String>,
        params: Map<String, String>,
    ) {
        this.url {
            buildV1Url(pathComponents, params)
        }
    }

    private fun URLBuilder.buildV1Url(
        pathComponents: List<String>,
        params: Map<String, String>,
    ) {
        this.protocol = URLProtocol.HTTPS
        // The v1 builder differs from the v2 one only in host and version prefix.
        this.host = DowndetectorCoreConfig.DATA_API_HOST
        this.path("v1", pathComponents.joinToString("/"))
        params.forEach { (key, value) ->
            this.parameters.append(key, value)
        }
    }

    override suspend fun fetchHeatmapData(
        slug: String,
        countryId: Int,
    ): List<DdHeatmapClusterDTO> {
        // The country id reaches the server only through the builder's parameters, while the slug
        // goes into the path.
        val params = paramBuilder.buildForHeatmapData(countryId)
        val response = httpClient
            .prepareRequest {
                configureV2Request(slugHeatmapPath(slug), params)
                method = HttpMethod.Get
            }
            .execute()
            .bodyAsText()

        // The body is decoded whatever the status; a reply that is not a JSON list of clusters
        // makes decodeFromString throw.
        return json.decodeFromString<List<DdHeatmapClusterDTO>>(response)
    }

    override suspend fun reportIndicatorForSite(
        siteId: Int,
        indicatorName: String,
        indicatorId: Int,
        latitude: Float?,
        longitude: Float?,
    ) {
        val params = paramBuilder.buildForReportIndicator(indicatorName, indicatorId, latitude, longitude)
        val response = httpClient
            .prepareRequest {
                // The Int siteId is turned into a path segment, so 42 gives
                // companies/42/indicators on the v1 host.
                configureV1Request(companyIndicatorsPath("$siteId"), params)
                method = HttpMethod.Post
            }.execute()

        // Only exactly 200 passes, so other success codes such as 201 also end in an exception.
        if (response.status != HttpStatusCode.OK) {
            // Rate limiting gets its own exception so callers can still report success to the user.
            if (response.status == HttpStatusCode.TooManyRequests) {
                throw DdApiRateLimitedException(
                    response = response,
                    customResponseText = "Rate limited call, show success to user."
                )
            } else {
                // Every non-200 status except 429 ends here.
                throw ServerResponseException(
                    response,
                    "Something went wrong when attempting to report an indicator"
                )
            }
        }
    }

    override suspend fun fetchIndicatorsToReportForSite(
        siteId: Int,
    ): List<ReportIndicatorDTO> {
        val response = httpClient
            .prepareRequest {
                configureV2Request(companyIndicatorsPath("$siteId"), emptyMap())
                // OPTIONS on the same path the report posts to returns the reportable indicators,
                // decoded as ReportIndicatorDTO.
                method = HttpMethod.Options
            }.execute()
            .bodyAsText()

        return json.decodeFromString<List<ReportIndicatorDTO>>(response)
    }

    override suspend fun fetchIndicatorsForSite(siteId: Int): List<IndicatorDTO> {
        val response = httpClient
            .prepareRequest {
                configureV2Request(companyIndicatorsPath("$siteId"), mapOf())
                // This is the only request here that sets Accept explicitly.
                header(HttpHeaders.Accept, "*/*")
                method = HttpMethod.Get
            }.execute()
            .bodyAsText()
        return json.decodeFromString<List<IndicatorDTO>>(response)
    }
}
