/*
 * Builds and sends HTTP requests for a site-list service and decodes its JSON replies into DTOs.
 * Each public call creates a fresh HttpRequestBuilder and gets query parameters from paramBuilder.
 * It passes them, with a path list, to prepare or prepareDataApiPost, which fill in the protocol,
 * host, version segment and query. It then sets the HTTP method and executes through HttpStatement
 * on the one client made at construction. The two fetch calls read the body as text and decode it
 * with the shared Json instance, while the report call ignores the response.
 */
package com.dranenor.downdetectorcore.data.api.site

import com.dranenor.downdetectorcore.data.api.HttpClientFactory
import com.dranenor.downdetectorcore.data.api.SiteDTO
import com.dranenor.downdetectorcore.data.api.SitePageIdsDTO
import com.dranenor.speedtest.downdetector.core.DowndetectorCoreConfig
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import kotlinx.serialization.json.Json

class SiteListApiImpl(
    httpClientFactory: HttpClientFactory,
    private val paramBuilder: SiteListParamBuilder
) : SiteListApi {

    private companion object {
        const val PATH_SITES = "sites"

        const val PATH_COMPANIES = "companies"

        const val PATH_REPORT = "report"
    }

    /**
     * Built on first decode; lenient parsing plus ignoreUnknownKeys means extra fields in a reply
     * do not make decoding fail.
     */
    private val jsonConfiguration by lazy {
        Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }

    /**
     * Created once per instance and reused by every request this class sends.
     */
    private val httpClient: HttpClient = httpClientFactory.create()

    private fun buildPath(countryId: String): List<String> {
        return listOf(PATH_SITES, countryId, PATH_COMPANIES)
    }

    private fun buildReportViewStatisticsPath(companyId: String): List<String> {
        return listOf(PATH_COMPANIES, companyId, PATH_REPORT)
    }

    private fun prepare(builder: HttpRequestBuilder, pathComponents: List<String>,
                        params: Map<String, String>) {

        builder.url {
            protocol = DowndetectorCoreConfig.API_PROTOCOL
            host = DowndetectorCoreConfig.API_HOST
            // For countryId "us" this yields the path /v2/sites/us/companies, because the joined
            // string's slashes stay path separators.
            appendPathSegments("v2", pathComponents.joinToString("/"))
            // Each map entry becomes one query parameter, added after the path.
            for ((key, value) in params) {
                parameters.append(key, value)
            }
        }
    }

    /**
     * Same URL shape as prepare, but on the data API host and under "v1".
     */
    private fun prepareDataApiPost(builder: HttpRequestBuilder,
                                   pathComponents: List<String>,
                                   params: Map<String, String>) {

        builder.url {
            protocol = DowndetectorCoreConfig.API_PROTOCOL
            host = DowndetectorCoreConfig.DATA_API_HOST
            appendPathSegments("v1", pathComponents.joinToString("/"))
            for ((key, value) in params) {
                parameters.append(key, value)
            }
        }
    }

    override suspend fun fetchSitePage(countryId: String, sort: SiteListApi.SortStrategy,
                                       pageId: String): List<SiteDTO> {

        val request = HttpRequestBuilder()
        val params = paramBuilder.buildSitePageRequest(pageId, sort)
        prepare(request, buildPath(countryId), params)
        request.method = HttpMethod.Get

        // Whatever status comes back, the body is read and decoded; decodeFromString throws if it
        // is not a JSON list matching SiteDTO.
        val response: HttpResponse = HttpStatement(request, httpClient).execute()
        val body = response.bodyAsText()

        return jsonConfiguration.decodeFromString(body)
    }

    override suspend fun getPageIds(countryId: String, sort: SiteListApi.SortStrategy)
            : SitePageIdsDTO {

        val request = HttpRequestBuilder()
        val params = paramBuilder.buildPageIdsRequest(sort)
        prepare(request, buildPath(countryId), params)
        request.method = HttpMethod.Post

        val response: HttpResponse = HttpStatement(request, httpClient).execute()
        val body = response.bodyAsText()

        return jsonConfiguration.decodeFromString(body)
    }

    override suspend fun reportViewStatistics(siteId: Int, latitude: Float?, longitude: Float?) {
        val request = HttpRequestBuilder()
        val params = paramBuilder.buildForReportStatistics(latitude, longitude)
        // For siteId 42 this targets /v1/companies/42/report on the data API host.
        prepareDataApiPost(request, buildReportViewStatisticsPath(siteId.toString()), params)
        request.method = HttpMethod.Get
        // The response is neither read nor decoded, so this call only completes or throws.
        HttpStatement(request, httpClient).execute()
    }
}
