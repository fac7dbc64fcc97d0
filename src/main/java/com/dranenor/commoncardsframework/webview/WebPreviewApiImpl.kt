/*
 * Requests the URL with a newly created HTTP client only to read its status code, then has Ksoup
 * request and parse the same URL a second time. It builds the preview from the Open Graph title
 * and image, falling back to the page's title element, plus the article published time meta tag.
 */
package com.dranenor.commoncardsframework.webview

import com.fleeksoft.ksoup.Ksoup
import com.fleeksoft.ksoup.network.parseGetRequest
import com.dranenor.commoncardsframework.httpClient.CardsHttpClientFactory
import io.ktor.client.request.get

class WebPreviewApiImpl(
    private val httpClientFactory: CardsHttpClientFactory
) : WebPreviewApi {
    override suspend fun fetchWebPreviewData(
        url: String,
    ): WebPreviewData {
        val httpClient = httpClientFactory.create()
        // The client is closed in finally whether or not get succeeds; an exception from get still
        // reaches the caller.
        val response = try {
            httpClient.get(url)
        } finally {
            httpClient.close()
        }
        val httpStatusCode = response.status.value
        val doc = Ksoup.parseGetRequest(url)

        val openGraphTitle = doc.selectFirst("meta[property=og:title]")?.attr("content")
        val siteTitle = doc.selectFirst("title")?.text()

        val openGraphImage = doc.selectFirst("meta[property=og:image]")?.attr("content")
        val articlePublishedTime =
            doc.selectFirst("meta[property=article:published_time]")?.attr("content")

        // Any missing tag gives null; the title is null only when both og:title and the title
        // element are absent.
        return WebPreviewData(
            imageUrl = openGraphImage,
            websiteTitle = openGraphTitle ?: siteTitle,
            publishDate = articlePublishedTime,
            statusCode = httpStatusCode
        )
    }
}
