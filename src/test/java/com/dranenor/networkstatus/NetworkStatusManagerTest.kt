/*
 * Tests the network status stack built from its real implementations, with the JDK HttpServer on a
 * loopback port answering the /dns-query path. manager() wires the config, HTTP client provider,
 * request factory, probe executor and engine into a NetworkStatusManagerImpl for a given list of
 * endpoint URLs. firstResult waits on observeViewState for the first NetworkStatus. Reachable URLs
 * point at the server and unreachable ones at a freed local port, so the tests can mix successes
 * and failures and check the GOOD, UNSTABLE and ERROR verdicts, the Stopped state after stop, and
 * the request factory's result in each case.
 */
package com.dranenor.networkstatus

import android.app.Application
import com.dranenor.networkstatus.business.DOHRequestFactoryImpl
import com.dranenor.networkstatus.business.DateTimeProviderImpl
import com.dranenor.networkstatus.business.DispatcherProviderImpl
import com.dranenor.networkstatus.business.HttpClientFactoryImpl
import com.dranenor.networkstatus.business.HttpClientProviderImpl
import com.dranenor.networkstatus.business.NetworkStatusEngineImpl
import com.dranenor.networkstatus.business.ProbeExecutorImpl
import com.dranenor.networkstatus.business.ProbeStatus
import com.dranenor.networkstatus.business.StatusCheckTerminationCause
import com.dranenor.networkstatus.business.config.NetworkStatusConfig
import com.dranenor.networkstatus.business.config.NetworkStatusConfigProvider
import com.dranenor.networkstatus.main.NetworkState
import com.dranenor.networkstatus.main.NetworkStatusManagerImpl
import com.dranenor.networkstatus.main.NetworkStatusUiState
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.Collections
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The DNS-over-HTTPS probes go to a server of the test's own on 127.0.0.1, named by the config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStatusManagerTest {

    private lateinit var server: HttpServer
    /**
     * The server's handler runs off the test thread, so the list is synchronized.
     */
    private val acceptHeaders = Collections.synchronizedList(mutableListOf<String?>())

    @Before
    fun startServer() {
        // Port 0 lets the OS pick a free port, which is read back through server.address; a
        // backlog of 0 means the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Records each request's Accept header, then answers 200 with a 12-byte body and the
        // application/dns-message content type.
        server.createContext("/dns-query") { exchange ->
            acceptHeaders.add(exchange.requestHeaders.getFirst("Accept"))
            val answer = ByteArray(12)
            exchange.responseHeaders.add("Content-Type", "application/dns-message")
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0)
    }

    /**
     * A getter, so the URL is built on each use: the port is known only after startServer has run.
     */
    private val reachable get() = "http://127.0.0.1:${server.address.port}/dns-query?dns=AAABAAABAAAAAAAAAAABAAE"

    /** A local port nothing listens on. */
    private fun unreachable(): String {
        // Binds a free loopback port and closes it straight away, so connections to it are refused
        // as long as nothing else takes the port.
        val port = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        return "http://127.0.0.1:$port/dns-query"
    }

    private fun manager(vararg endpoints: String): NetworkStatusManagerImpl {
        val config = NetworkStatusConfig(
            probeTimeout = 5_000,
            probeEndpoints = endpoints.toList(),
            probeInterval = 60_000,
            probeReportBatchSize = 20
        )
        // The request factory and the engine share this one client provider.
        val clientProvider = HttpClientProviderImpl(HttpClientFactoryImpl())
        val engine = NetworkStatusEngineImpl(
            ProbeExecutorImpl(DOHRequestFactoryImpl(clientProvider, DateTimeProviderImpl()), DateTimeProviderImpl()),
            object : NetworkStatusConfigProvider {
                override fun getConfig() = config
            },
            clientProvider,
            DispatcherProviderImpl()
        )
        return NetworkStatusManagerImpl(engine)
    }

    /**
     * Skips any earlier states that are not NetworkStatus, and throws a timeout exception if none
     * arrives within 20_000 ms.
     */
    private fun firstResult(manager: NetworkStatusManagerImpl): NetworkStatusUiState.NetworkStatus = runBlocking {
        withTimeout(20_000) {
            manager.observeViewState().first { it is NetworkStatusUiState.NetworkStatus }
                as NetworkStatusUiState.NetworkStatus
        }
    }

    @Test
    fun probesTheEndpointsAndReportsAGoodNetwork() {
        val manager = manager(reachable, reachable)
        manager.start()

        val result = firstResult(manager)

        assertEquals(NetworkState.GOOD, result.status)
        // The first status is expected to be marked as changed.
        assertTrue(result.hasChanged)
        // Two endpoints mean two requests, each expected to carry application/dns-message as its
        // Accept header.
        assertEquals(listOf("application/dns-message", "application/dns-message"), acceptHeaders.toList())

        manager.stop(StatusCheckTerminationCause.NOT_VISIBLE)
        // The view state starts from None, then gives the engine's current state.
        val stopped = runBlocking { withTimeout(5_000) { manager.observeViewState().first { it != NetworkStatusUiState.None } } }
        assertEquals(NetworkStatusUiState.Stopped, stopped)
    }

    @Test
    fun someFailedEndpointsMakeItUnstableAndAllFailedAnError() {
        // With one reachable and one unreachable endpoint the verdict is expected to be UNSTABLE;
        // with two unreachable ones it is expected to be ERROR.
        val mixed = manager(reachable, unreachable())
        mixed.start()
        assertEquals(NetworkState.UNSTABLE, firstResult(mixed).status)
        mixed.stop(StatusCheckTerminationCause.NOT_VISIBLE)

        val down = manager(unreachable(), unreachable())
        down.start()
        assertEquals(NetworkState.ERROR, firstResult(down).status)
        down.stop(StatusCheckTerminationCause.NOT_VISIBLE)
    }

    @Test
    fun aRequestThatFailsIsAFailureWithNoStatusCode() {
        val clientProvider = HttpClientProviderImpl(HttpClientFactoryImpl())
        val factory = DOHRequestFactoryImpl(clientProvider, DateTimeProviderImpl())

        // Calls factory.create directly, without the engine or the manager, once for each kind of
        // endpoint.
        val failed = runBlocking { factory.create(unreachable(), 5_000) }
        val answered = runBlocking { factory.create(reachable, 5_000) }

        assertTrue(failed.status is ProbeStatus.Failure)
        // A refused connection yields no HTTP response, so its status code is expected to be 0.
        // The answered probe keeps the Idle status with code 200, and its end time is no earlier
        // than its start.
        assertEquals(0, failed.httpStatusCode)
        assertEquals(ProbeStatus.Idle, answered.status)
        assertEquals(200, answered.httpStatusCode)
        assertTrue(answered.endTime >= answered.startTime)
        clientProvider.resetClient()
    }
}
