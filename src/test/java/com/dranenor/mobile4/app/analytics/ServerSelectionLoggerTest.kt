/*
 * Checks ServerSelectionLogger wired to a SettingsDbShim and a ServerManager: favorite-server
 * changes made through the manager, selection changes and state codes passed to the logger add
 * named events, and selection changes set the serverSelectMethod attribute. The manager gets a
 * NativeLibraryLoader that reports not loaded and never calls back. A recording O2EventLogger
 * keeps attributes in a map and events in order, and the first event's details show which settings
 * and server fields are copied.
 */
package com.dranenor.mobile4.app.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.framework.EventListener
import com.dranenor.speedtest.app.NativeLibraryLoader
import com.dranenor.speedtestengine.ServerManager
import com.dranenor.speedtestengine.ServerSelection2
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.SpeedTestDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.speedtestengine.TestServer
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.O2EventLogger
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * Server selection analytics as the graph builds them over the ServerManager: a preferred server
 * set or unset, a selection (manual or automatic) and a failed search each log their event, with
 * the ISP and carrier as the settings hold them at that moment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerSelectionLoggerTest {

    /**
     * The Robolectric application context that StaticSettingsDb needs before any settings are
     * read.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val attributes = mutableMapOf<String, String?>()

    /** The native suite never reports loaded, so the manager keeps its stored servers as they are. */
    private val librariesNotLoaded = object : NativeLibraryLoader {
        // Reports failure and drops every callback, so the manager never hears the libraries load.
        override val isLoadSuccess = false
        override fun loadLibraries() = Unit
        override fun requestLoadedNotice(callback: EventListener<NativeLibraryLoader>) = Unit
    }

    @Before
    fun setUp() {
        // Set before the test creates its SettingsDbShim.
        StaticSettingsDb.setContext(app)
        EventLogger.addEventLogger(object : O2EventLogger {
            override fun getName(): String = "recording"
            override fun setUserId(userId: String?) = Unit
            override fun setAttribute(attrName: String, attrValue: String?) { attributes[attrName] = attrValue }
            override fun removeAttribute(attrName: String) { attributes.remove(attrName) }
            override fun addEvent(eventName: String, attrs: Map<String, Any?>) { events.add(eventName to attrs) }
        })
    }

    @Test
    fun selectionsAndFailuresAreLoggedWithTheCurrentIsp() {
        val settings = SettingsDbShim()
        // The ISP is in the settings before any event, and the details below carry it; no carrier
        // is set, so carrierName is null.
        settings.setSettingString("ISPName", "Local ISP")
        val servers = ServerManager(Executors.newSingleThreadExecutor(), librariesNotLoaded, settings, SpeedTestDbShim(), null, null)
        val logger = ServerSelectionLogger(settings, servers)
        val server = TestServer().apply {
            id = 1003
            locality = "Stand-in city"
            ip = "localhost"
        }

        // Going through the manager alone logs setPreferredServer and sets "Preferred", since the
        // logger was given the manager at construction.
        servers.setFavoriteServer(server)
        assertEquals("Preferred", attributes["serverSelectMethod"])
        servers.clearFavoriteServer()
        // TYPE_SINGLE gives "Auto" with selectServerAuto; TYPE_MULTIPLE below gives "Selected"
        // with selectServer.
        logger.onSelectionChanged(ServerSelection2(server, ServerSelection2.TYPE_SINGLE))
        assertEquals("Auto", attributes["serverSelectMethod"])
        logger.onSelectionChanged(ServerSelection2(server, ServerSelection2.TYPE_MULTIPLE))
        assertEquals("Selected", attributes["serverSelectMethod"])
        // Six calls produce five events, so only one of these two state codes logs, the
        // findServerFailure at the end.
        logger.onState(1)
        logger.onState(2)

        assertEquals(
            listOf("setPreferredServer", "unsetPreferredServer", "selectServerAuto", "selectServer", "findServerFailure"),
            events.map { it.first }
        )
        // The first event is setPreferredServer; serverId is the id as text, serverName comes from
        // locality and serverLocation from ip.
        val details = events.first().second
        assertEquals("Local ISP", details["ispName"])
        assertEquals(null, details["carrierName"])
        assertEquals("1003", details["serverId"])
        assertEquals("Stand-in city", details["serverName"])
        assertEquals("localhost", details["serverLocation"])
    }
}
