/*
 * Exercises the HTTP clients and services that NetworkModule builds, calling its provider methods
 * directly and pointing them at a local HTTP server. The server records each request's method,
 * lower-cased headers and body in a queue, and it answers every request with the same JSON. Each
 * test sends a call, takes the recorded request and checks what reached the wire. The encoding
 * client wraps the client from baseClient(), and its bodies are checked against a checksum
 * computed with the same digester.
 */
package com.dranenor.mobile4.app.data.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.data.ratings.Rating
import com.dranenor.speedtest.utils.Digester
import com.dranenor.speedtest.utils.Salter
import com.dranenor.speedtestengine.StringObfuscator
import com.dranenor.speedtestengine.reporting.ReportUtil
import com.sun.net.httpserver.HttpServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

/**
 * The HTTP stack NetworkModule builds for the graph (the NetworkModule_*Factory methods), against a
 * local server: the base client and the rating API on it, and the client whose request bodies are
 * encoded and keyed by their checksum.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkModuleTest {

    /**
     * One recorded request. Header names are lower-cased so lookups don't depend on how the client
     * capitalized them.
     */
    private class Received(val method: String, val headers: Map<String, String>, val body: String)

    /**
     * The server handles exchanges on its own thread. take() blocks until the handler has recorded
     * a request, which keeps each test in step with it.
     */
    private val received = LinkedBlockingQueue<Received>()
    private lateinit var server: HttpServer
    private val module = NetworkModule()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the default. url()
        // reads back the port actually bound.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            received.add(Received(exchange.requestMethod, headers, body))
            // Every path gets the same 200 answer with provider_survey_id 77, which both rating
            // services can parse.
            val answer = """{"provider_survey_id":77}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        server.stop(0)
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /**
     * Builds a client with the module's interceptors, made from the application context. Both the
     * plain setup and the encoding setup start from it.
     */
    private fun baseClient() =
        module.okHttpClient(module.interceptors(ApplicationProvider.getApplicationContext()))

    @Test
    fun ratingIsPostedThroughTheBaseClientWithTheAppUserAgent() {
        val service = module.o2NetworkService(baseClient(), module.gsonConverterFactory(module.gson()))

        val response = service.sendRating(url("/surveys/provider"), UserRating.Request.create(5, "device-1", "result-1"))
            .blockingGet()

        // 77 comes straight from the server's fixed answer, so this checks the response parsing
        // done by the module's Gson converter.
        assertEquals(77L, response.providerSurveyId)
        val request = received.take()
        assertEquals("POST", request.method)
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Only the prefix is checked: the package name followed by a slash.
        assertTrue(request.headers["user-agent"]!!.startsWith(context.packageName + "/"))
        // Through this client the body arrives as readable JSON, so the device id appears in it.
        // If the check fails, the body is shown as the assertion message.
        assertTrue(request.body, request.body.contains("device-1"))
    }

    @Test
    fun secondGenerationRatingGoesThroughTheObfuscatedClient() {
        // The same Digester feeds both the interceptor and the check below, so both compute the
        // checksum from the same salt.
        val digester = Digester(Salter("5.0", "android-id"))
        val client = module.o2ObfuscatedHttpClient(baseClient(), module.obfuscationInterceptor(digester))
        val service = module.o2RatingNetworkService(client, module.gsonConverterFactory(module.gson()))
        val rating = Rating.Request2.create(
            3,
            Rating.ResultLink.create("guid-1", 12L),
            Rating.Device.create("device-guid", "android-id"),
            Rating.AppVersion.create("5.0"),
            true
        )

        service.sendRating(url("/surveys/provider"), rating).blockingGet()

        val request = received.take()
        // The module's own Gson output for the request, which the decoded body must equal exactly.
        val plain = module.gson().toJson(rating, Rating.Request2::class.java)
        assertEquals("base64", request.headers["x-transfer-encoding"])
        // The body's digest travels in a header; it is the key the encoded body decodes with.
        val checksum = digester.getDigestForStream(plain.byteInputStream())
        // Only the presence of the checksum among the header values is checked, not which header
        // carries it.
        assertTrue(request.headers.values.contains(checksum))
        // The checksum is a hex string whose bytes serve as the key. The received body decodes
        // back to exactly the JSON that Gson produced.
        val decoded = StringObfuscator().decode(ReportUtil.hexStringToByteArray(checksum), request.body)
        assertEquals(plain, decoded)
    }

    @Test
    fun requestsWithoutBodyOrWithTheirOwnUserAgentPassUnchanged() {
        val digester = Digester(Salter("5.0", "android-id"))
        val client = module.o2ObfuscatedHttpClient(baseClient(), module.obfuscationInterceptor(digester))

        // This request has no body, so it goes out as a GET. The caller's own user agent is kept
        // and no transfer-encoding header is added.
        client.newCall(Request.Builder().url(url("/config")).header("User-Agent", "probe/1").build())
            .execute().close()
        val get = received.take()
        assertEquals("GET", get.method)
        assertEquals("probe/1", get.headers["user-agent"])
        assertEquals(null, get.headers["x-transfer-encoding"])

        client.newCall(
            Request.Builder().url(url("/reports")).put("[]".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        // A body is always sent encoded, as POST.
        assertEquals("POST", received.take().method)
    }
}
