/*
 * Builds a link preview for a URL: a client from the factory makes a GET request only to read the
 * HTTP status, then Ksoup fetches the page again and parses it. Open Graph meta tags supply the
 * image, title and publish date, and the returned WebPreviewData bundles them with that status.
 */
package com.dranenor.commoncardsframework.webview

import com.fleeksoft.ksoup.Ksoup
import com.fleeksoft.ksoup.network.parseGetRequest
import com.dranenor.commoncardsframework.httpClient.HttpClientFactory
import io.ktor.client.request.request
import io.ktor.http.HttpMethod

class WebPreviewFetcher(private val httpClientFactory: HttpClientFactory) : PreviewService {
    override suspend fun fetchPreview(url: String): WebPreviewData {
        val client = httpClientFactory.create()

        val response = try {
            client.request(url) {
                method = HttpMethod.Get
            }
        } finally {
            // Closes the client whether or not the request throws.
            client.close()
        }
        val document = Ksoup.parseGetRequest(url)
        val pageElement = document

        val ogTitle = pageElement.selectFirst("meta[property=og:title]")?.attr("content")
        val pageTitle = pageElement.selectFirst("title")?.text()

        val ogImage = pageElement.selectFirst("meta[property=og:image]")?.attr("content")

        val publishDate = pageElement.selectFirst("meta[property=article:published_time]")?.attr("content")

        return WebPreviewData(
            imageUrl = ogImage,
            websiteTitle = ogTitle ?: pageTitle,
            publishDate = publishDate,
            statusCode = response.status.value
        )
    }
}
