/*
 * Performs the site API calls with Ktor, taking its query parameters from SiteRequestParams.
 * fetchSites and fetchCompanies call the v2 sites/{countryId}/companies path on API_HOST. They
 * decode the response text with a Json that is lenient and ignores unknown keys. reportSite calls
 * v1 companies/{siteId}/report on DATA_API_HOST and does not read the response. Each instance
 * creates one HttpClient when it is constructed, and builds its Json lazily on first decode.
 */
package com.dranenor.downdetectorcore.data.api.site

import com.dranenor.downdetectorcore.data.api.HttpClientFactory
import com.dranenor.downdetectorcore.data.api.SiteDTO
import com.dranenor.downdetectorcore.data.api.SitePageIdsDTO
import com.dranenor.speedtest.downdetector.core.DowndetectorCoreConfig
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.URLProtocol
import io.ktor.http.path
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal class HttpSiteService(
    httpClientFactory: HttpClientFactory,
    private val paramBuilder: SiteRequestParams,
) : SiteService {

    /**
     * Built on first use only; reportSite never decodes, so it does not trigger this.
     */
    private val json: Json by lazy { createJson() }

    private val httpClient: HttpClient = httpClientFactory.create()

    override suspend fun fetchSites(
        countryId: String,
        sort: SiteService.SortOrder,
        pageId: String
    ): List<SiteDTO> {

        return httpClient.get {
            // No page size is passed, so the interface default of null applies and the request
            // uses page_size 50.
            val params = paramBuilder.buildSitePageRequest(pageId, sort)
            configureV2Request(buildSitesPath(countryId), params)
        }.bodyAsText().let {
            json.decodeFromString<List<SiteDTO>>(it)
        }
    }

    override suspend fun fetchCompanies(
        countryId: String,
        sort: SiteService.SortOrder
    ): SitePageIdsDTO {

        // This is a POST, but the parameters go in the query string and no body is set.
        return httpClient.post {
            val params = paramBuilder.buildPageIdsRequest(sort)
            configureV2Request(buildSitesPath(countryId), params)
        }.bodyAsText().let {
            json.decodeFromString(SitePageIdsDTO.serializer(), it)
        }
    }

    override suspend fun reportSite(siteId: Int, latitude: Float?, longitude: Float?) {
        val params = paramBuilder.buildLocationParams(latitude, longitude)
        // The response is neither read nor decoded, so a successful call returns Unit whatever the
        // body holds.
        httpClient.get {
            configureV1Request(buildCompanyReportPath(siteId.toString()), params)
        }
    }

    private fun HttpRequestBuilder.configureV2Request(
        pathSegments: List<String>,
        queryParams: Map<String, String>
    ) {
        url {
            protocol = URLProtocol.HTTPS
            host = DowndetectorCoreConfig.API_HOST
            // The joined segments form the rest of the path. For example, countryId "us" gives v2
            // followed by sites/us/companies.
            path("v2", pathSegments.joinToString(separator = "/"))
            // Map keys are unique, so append adds each parameter exactly once.
            queryParams.forEach {
                parameters.append(it.key, it.value)
            }
        }
    }

    private fun HttpRequestBuilder.configureV1Request(
        pathSegments: List<String>,
        queryParams: Map<String, String>
    ) {
        url {
            protocol = URLProtocol.HTTPS
            // Reports go to a different host and API version than the fetch calls.
            host = DowndetectorCoreConfig.DATA_API_HOST
            path("v1", pathSegments.joinToString(separator = "/"))
            queryParams.forEach {
                parameters.append(it.key, it.value)
            }
        }
    }

    private fun buildSitesPath(countryId: String) =
        listOf(SITES_SEGMENT, countryId, COMPANIES_SEGMENT)

    private fun buildCompanyReportPath(companyId: String) =
        listOf(COMPANIES_SEGMENT, companyId, REPORT_SEGMENT)

    private fun configureJson(builder: JsonBuilder) {
        builder.apply {
            // With ignoreUnknownKeys, extra fields from the server do not make decoding fail.
            isLenient = true
            ignoreUnknownKeys = true
        }
    }

    private fun createJson(): Json = Json {
        configureJson(this)
    }

    private companion object {
        const val SITES_SEGMENT = "sites"
        const val COMPANIES_SEGMENT = "companies"
        const val REPORT_SEGMENT = "report"
    }
}
