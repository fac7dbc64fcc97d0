/*
 * Fetches a country's top outage sites with two HTTPS calls to the configured API host. A POST to
 * the country's companies path returns page ids, and the first id drives a GET to the same path
 * for one page of sites. Both calls share one HTTP client made at construction and one JSON parser
 * created on first use. SiteQueryDefaults supplies the sort order, id limit and page size.
 */
package com.dranenor.downdetectorcore.data.api.topOutages

import com.dranenor.downdetectorcore.data.api.HttpClientFactory
import com.dranenor.downdetectorcore.data.api.SiteDTO
import com.dranenor.downdetectorcore.data.api.SitePageIdsDTO
import com.dranenor.downdetectorcore.data.api.site.SiteRequestParams
import com.dranenor.downdetectorcore.data.api.site.SiteService
import com.dranenor.speedtest.downdetector.core.DowndetectorCoreConfig

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class TopOutagesRepository(
    httpClientFactory: HttpClientFactory,
    private val paramBuilder: SiteRequestParams,
) : TopOutagesSource {

    private val json by lazy { createJson() }
    private val httpClient: HttpClient = httpClientFactory.create()

    /**
     * Fixed query settings: up to 100 ids are requested and 10 sites per page, both with the
     * BY_STATUS_DESC order.
     */
    object SiteQueryDefaults {
        private val SORT_ORDER = SiteService.SortOrder.BY_STATUS_DESC
        private val LIMIT = 100
        private val PAGE_SIZE = 10

        fun getLimit(): Int = LIMIT

        fun getPageSize(): Int = PAGE_SIZE

        fun getSortOrder(): SiteService.SortOrder = SORT_ORDER
    }

    /**
     * Returns the pageIds of the POST response. A body that is not valid SitePageIdsDTO JSON makes
     * decodeFromString throw, and nothing here catches it.
     */
    private suspend fun fetchCompanyIds(countryId: String): List<String> {
        val params = paramBuilder.buildPageIdsRequest(
            SiteQueryDefaults.getSortOrder(),
            SiteQueryDefaults.getLimit()
        )
        val response: HttpResponse = httpClient.request {
            buildUrl(listOf(SITES, countryId, COMPANIES), params)
            method = HttpMethod.Post
        }

        val resultBody: String = response.bodyAsText()
        return json.decodeFromString(SitePageIdsDTO.serializer(), resultBody).pageIds
    }

    private fun createJson(): Json {
        return Json { configureJson() }
    }

    /**
     * ignoreUnknownKeys lets the DTOs decode responses that carry extra fields. isLenient accepts
     * loosely formatted JSON.
     */
    private fun JsonBuilder.configureJson() {
        isLenient = true
        ignoreUnknownKeys = true
    }

    private fun HttpRequestBuilder.buildUrl(pathComponents: List<String>, params: Map<String, String>) {
        url { configureUrl(pathComponents, params) }
    }

    private fun URLBuilder.configureUrl(pathComponents: List<String>, params: Map<String, String>) {
        protocol = URLProtocol.HTTPS
        host = DowndetectorCoreConfig.API_HOST
        // The joined components are split back on "/", so country "us" gives the path
        // /v2/sites/us/companies.
        appendPathSegments("v2", pathComponents.joinToString("/"))
        params.forEach { param ->
            parameters.append(param.key, param.value)
        }
    }

    override suspend fun fetchTopOutages(countryId: String): List<SiteDTO> {
        val companyIdList = fetchCompanyIds(countryId)
        // Only the first id is used. An empty id list returns an empty result without making the
        // second request.
        val companyId = companyIdList.firstOrNull() ?: return emptyList()

        val params: Map<String, String> = paramBuilder.buildSitePageRequest(
            companyId,
            SiteQueryDefaults.getSortOrder(),
            SiteQueryDefaults.getPageSize()
        )
        val response: HttpResponse = httpClient.request {
            buildUrl(listOf(SITES, countryId, COMPANIES), params)

            method = HttpMethod.Get
        }

        // A read or decode failure is rethrown as a plain Throwable whose message is the HTTP
        // status and whose cause is the original error, so callers must catch Throwable rather
        // than Exception.
        return try {
            val resultBody = response.bodyAsText()
            json.decodeFromString<List<SiteDTO>>(resultBody)
        } catch (e: Exception) {
            throw Throwable(response.status.toString(), e)
        }
    }

    private companion object {
        const val SITES = "sites"
        const val COMPANIES = "companies"
    }
}
