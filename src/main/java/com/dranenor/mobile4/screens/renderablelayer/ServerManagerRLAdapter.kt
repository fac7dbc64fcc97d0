package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSServer
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.speedtestengine.ServerManager
import com.dranenor.speedtestengine.ServerSelection2
import com.dranenor.speedtestengine.TestServer

/**
 * Mirrors the server the next test runs against into RSApp as the server picker shows it: its
 * locality, the place under it and whether it is the user's favourite. While a new selection runs
 * no server is shown.
 */
class ServerManagerRLAdapter(
    private val renderableLayer: RenderableLayer<RSApp>,
    private val serverManager: ServerManager,
) {
    private val listener = object : ServerManager.ServerManagerListener {
        override fun onServersChanged() {}

        override fun onState(reason: Int) {}

        override fun onSelectionChanged(selection: ServerSelection2?) = publish(selection)

        override fun onFavoriteChanged(selection: ServerSelection2?) = publish(selection)

        override fun onSelectionStart() = publishServer(null)
    }

    fun observeDependencies() {
        serverManager.addListener(listener)
        publish(serverManager.currentSelection)
    }

    private fun publish(selection: ServerSelection2?) {
        publishServer(selection?.primaryServer?.let { toRSServer(it) })
    }

    private fun toRSServer(server: TestServer): RSServer {
        // Servers match by id; no favourite means none is the favourite.
        val favorite = serverManager.favoriteServer
        return RSServer(server.locality, server.ip, favorite != null && favorite.id == server.id)
    }

    private fun publishServer(server: RSServer?) {
        renderableLayer.update { it.server = server }
    }
}
