/*
 * Fetches heatmap clusters and indicators for a site over HTTP and posts indicator reports,
 * decoding JSON responses into DTO lists. Each public call gets query parameters from the param
 * builder where it needs them and builds a path list. It hands both to a request-builder extension
 * that sets the protocol, the host and a versioned path. Read calls go to the API host under "v2",
 * while the report post goes to the data API host under "v1". All three read calls share one
 * lenient JSON decoder that skips unknown keys.
 */
package com.dranenor.downdetectorcore.data.api.sitedetail

import com.dranenor.downdetectorcore.data.api.DdApiRateLimitedException
import com.dranenor.downdetectorcore.data.api.DdHeatmapClusterDTO
import com.dranenor.downdetectorcore.data.api.HttpClientFactory
import com.dranenor.downdetectorcore.data.api.IndicatorDTO
import com.dranenor.downdetectorcore.data.api.ReportIndicatorDTO
import com.dranenor.speedtest.downdetector.core.DowndetectorCoreConfig
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.options
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.path
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class SiteDetailsApiImpl(
    httpClientFactory: HttpClientFactory,
    private val paramBuilder: SiteDetailsParamBuilder
) : SiteDetailsApi {
    /**
     * Built on first use; ignoring unknown keys lets responses carry fields the DTOs lack without
     * failing the decode.
     */
    private val jsonConfiguration: Json by lazy {
        Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }

    /**
     * Created once at construction and reused for every request this class sends.
     */
    private val httpClient = httpClientFactory.create()

    override suspend fun fetchHeatmapData(slug: String, countryId: Int): List<DdHeatmapClusterDTO>{
        val params = paramBuilder.buildForHeatmapData(countryId)
        val response: HttpResponse = httpClient.get {
            prepare(buildHeatmapPath(slug), params)
        }
        val body = response.bodyAsText()
        // Throws a serialization exception if the body is not a JSON array matching the DTO shape.
        return jsonConfiguration.decodeFromString<List<DdHeatmapClusterDTO>>(body)
    }

    override suspend fun fetchIndicatorsForSite(siteId: Int): List<IndicatorDTO> {
        val response: HttpResponse = httpClient.get {
            prepare(buildIndicatorsPath(siteId.toString()), emptyMap())
            header(HttpHeaders.Accept, "*/*")
        }
        val body = response.bodyAsText()
        return jsonConfiguration.decodeFromString<List<IndicatorDTO>>(body)
    }

    override suspend fun fetchIndicatorsToReportForSite(siteId: Int): List<ReportIndicatorDTO> {
        // Uses OPTIONS on the same path as fetchIndicatorsForSite, so the HTTP method alone
        // separates the two calls.
        val response: HttpResponse = httpClient.options {
            prepare(buildIndicatorsPath(siteId.toString()), emptyMap())
        }
        val body = response.bodyAsText()
        return jsonConfiguration.decodeFromString<List<ReportIndicatorDTO>>(body)
    }

    override suspend fun reportIndicatorForSite(
        siteId: Int,
        indicatorName: String,
        indicatorId: Int,
        latitude: Float?,
        longitude: Float?
    ) {
        val params = paramBuilder.buildForReportIndicator(
            indicatorName,
            indicatorId,
            latitude,
            longitude
        )
        val response: HttpResponse = httpClient.post {
            prepareDataApiPost(buildIndicatorsPath(siteId.toString()), params)
        }
        // Only an exact 200 counts as success, so other 2xx statuses also throw.
        if (response.status != HttpStatusCode.OK) {
            // Status 429 gets its own exception type so callers can tell rate limiting apart from
            // other failures, as its message describes.
            if (response.status == HttpStatusCode.TooManyRequests) {
                throw DdApiRateLimitedException(response, "Rate limited call, show success to user.")
            }
            throw ServerResponseException(
                response,
                "Something went wrong when attempting to report an indicator"
            )
        }
    }

    private fun buildSiteDetailsPath(companyId: String): List<String> = listOf(PATH_COMPANIES, companyId)

    /**
     * For siteId 42 this gives ["companies", "42", "indicators"].
     */
    private fun buildIndicatorsPath(companyId: String): List<String> = listOf(PATH_COMPANIES, companyId, PATH_INDICATORS)

    private fun buildHeatmapPath(slug: String): List<String> = listOf(PATH_SLUGS, slug, PATH_HEATMAP, PATH_CURRENT)

    private fun HttpRequestBuilder.prepare(
        pathComponents: List<String>,
        params: Map<String, String>
    ) {
        url {
            protocol = DowndetectorCoreConfig.API_PROTOCOL
            host = DowndetectorCoreConfig.API_HOST
            // The version segment comes first, followed by the components joined with "/".
            path("v2", pathComponents.joinToString("/"))
            // Each map entry becomes one query parameter; an empty map adds none.
            params.forEach {entry -> parameters.append(entry.key, entry.value)}
        }
    }

    /**
     * Matches prepare except for the data API host and the "v1" version segment.
     */
    private fun HttpRequestBuilder.prepareDataApiPost(
        pathComponents: List<String>,
        params: Map<String, String>
    ) {
        url {
            protocol = DowndetectorCoreConfig.API_PROTOCOL
            host = DowndetectorCoreConfig.DATA_API_HOST
            path("v1", pathComponents.joinToString("/"))
            params.forEach {entry -> parameters.append(entry.key, entry.value)}
        }
    }

    /**
     * Path segment names shared by the path builders above.
     */
    private companion object {
        const val PATH_COMPANIES = "companies"
        const val PATH_INDICATORS = "indicators"
        const val PATH_HEATMAP = "heatmap"
        const val PATH_SLUGS = "slugs"
        const val PATH_CURRENT = "current"
    }
}
