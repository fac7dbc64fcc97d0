package com.dranenor.downdetectorcore

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/**
 * The local stand-in server (stubs/server/server.py) on 127.0.0.1 for one test class. The outage
 * API's hosts are pointed at it through DowndetectorCoreConfig's system properties.
 */
class StandInServer(private val requestedPort: Int = 0) : AutoCloseable {
    private val stateDir: File = Files.createTempDirectory("outage-state").toFile()
    private var process: Process? = null
    var port: Int = 0
        private set

    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start(): StandInServer {
        val script = File("stubs/server/server.py").absolutePath
        val started = ProcessBuilder(
            "python3", script, "--port", requestedPort.toString(), "--state-dir", stateDir.absolutePath
        ).redirectErrorStream(true).start()
        process = started
        val reader = BufferedReader(InputStreamReader(started.inputStream))
        val first = reader.readLine() ?: error("stand-in server did not start")
        port = first.substringAfterLast(':').trim().toInt()
        // Keep draining the output so the server never blocks on a full pipe.
        Thread { reader.lineSequence().forEach { _ -> } }.apply { isDaemon = true }.start()
        System.setProperty("downdetector.apiHost", "127.0.0.1:$port")
        System.setProperty("downdetector.dataApiHost", "127.0.0.1:$port")
        System.setProperty("downdetector.protocol", "http")
        return this
    }

    /** Stops the server; the reports it received stay in its state directory. */
    fun stop() {
        process?.let {
            it.destroy()
            it.waitFor(5, TimeUnit.SECONDS)
        }
        process = null
    }

    /** A new server on the same port and state: tokens issued before are forgotten. */
    fun restart(): StandInServer {
        stop()
        return StandInServer(port).also { it.stateDirOverride(stateDir) }.start()
    }

    private fun stateDirOverride(dir: File) {
        dir.copyRecursively(stateDir, overwrite = true)
    }

    override fun close() {
        stop()
        System.clearProperty("downdetector.apiHost")
        System.clearProperty("downdetector.dataApiHost")
        System.clearProperty("downdetector.protocol")
    }
}
