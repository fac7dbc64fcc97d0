/*
 * Immutable record of a pending default-network callback. getDefault and reset give the same empty
 * values, and withProcessing marks a callback as pending. Every change returns a copy via copy.
 */
package com.dranenor.speedtest.app.net

import android.net.Network
import android.net.NetworkCapabilities

/**
 * A default network callback that has not been processed yet, together with the transport
 * it is expected to have.
 */
data class UnprocessedDefaultNetworkData(
    val shouldProcess: Boolean,
    val expectedTransport: Int,
    val network: Network?,
    val capabilities: NetworkCapabilities?
) {
    companion object {
        fun getDefault(): UnprocessedDefaultNetworkData {
            return UnprocessedDefaultNetworkData(
                shouldProcess = false,
                expectedTransport = -1,
                network = null,
                capabilities = null
            )
        }
    }

    /**
     * Gives the same values as getDefault; -1 and null fields go with shouldProcess being false.
     */
    val reset: UnprocessedDefaultNetworkData
        get() = copy(
            shouldProcess = false,
            expectedTransport = -1,
            network = null,
            capabilities = null
        )

    /**
     * Non-null parameters ensure a pending record always carries a network and capabilities.
     */
    fun withProcessing(
        expectedTransport: Int,
        network: Network,
        capabilities: NetworkCapabilities
    ): UnprocessedDefaultNetworkData {
        return copy(
            shouldProcess = true,
            expectedTransport = expectedTransport,
            network = network,
            capabilities = capabilities
        )
    }
}
