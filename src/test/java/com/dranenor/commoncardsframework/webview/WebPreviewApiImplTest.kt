/*
 * Serves a fixed HTML page from a JDK HttpServer on a free loopback port. It then fetches the page
 * through the WebPreviewApi that the app's CardsModule builds, so the module's real HTTP factory
 * and parser are used. The test runs under Robolectric with a plain Application.
 */
package com.dranenor.commoncardsframework.webview

import android.app.Application
import com.dranenor.mobile4.app.CardsModule
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * The article card's preview: the page is fetched and parsed (ksoup) into its title, open-graph image and date.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPreviewApiImplTest {

    @Test
    fun aPageIsFetchedAndItsOpenGraphTagsRead() {
        // The og:image and article:published_time meta tags sit in the body rather than the head,
        // so the parser is expected to find them anywhere in the document.
        val page = "<html><head><title>Speeds</title></head><body>" +
            "<meta property=\"og:image\" content=\"http://img.example/1.png\">" +
            "<meta property=\"article:published_time\" content=\"2026-12-01\"><p>text</p></body></html>"
        // Port 0 lets the OS pick a free port; the request URL reads the chosen one back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/article") { exchange ->
                val bytes = page.toByteArray()
                // The content length is the byte count; it matches the character count here only
                // because the page is ASCII.
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            val api = CardsModule().providesWebPreviewApi(CardsModule().provideCardsHttpFactory())
            val data = runBlocking { api.fetchWebPreviewData("http://127.0.0.1:${server.address.port}/article") }

            assertEquals(200, data.statusCode)
            assertEquals("Speeds", data.websiteTitle)
            assertEquals("http://img.example/1.png", data.imageUrl)
            assertEquals("2026-12-01", data.publishDate)
        } finally {
            // Stopping inside finally frees the port even when an assertion fails. A delay of 0
            // closes it at once.
            server.stop(0)
        }
    }
}
