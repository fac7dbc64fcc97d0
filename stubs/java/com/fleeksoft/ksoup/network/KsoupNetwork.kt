// Stands in for ksoup-network's Ksoup.parseGetRequest (com.fleeksoft.ksoup.network), which is not
// served in a version matching the ksoup 0.2.0 in the build: it GETs the page with ktor's OkHttp
// engine and parses the body with Ksoup, the page's address as base URI.
package com.fleeksoft.ksoup.network

import com.fleeksoft.ksoup.Ksoup
import com.fleeksoft.ksoup.nodes.Document
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText

suspend fun Ksoup.parseGetRequest(url: String): Document {
    val html = HttpClient(OkHttp).use { client -> client.get(url).bodyAsText() }
    return Ksoup.parse(html, url)
}
