package com.dranenor.speedtest.consumermapssdk.core

/**
 * The coverage map's own events: the tab and drawer opened, data ready, carrier picked, pan and zoom.
 */
interface ConsumerMapAnalytics {
    fun sendOpenMapsScreen()

    fun sendOpenMapsDrawer()

    fun sendCoverageMapReady()

    fun sendNewCarrierSelected(carrier: CoverageCarrier)

    fun sendMapInteractionPan()

    fun sendMapInteractionZoom()
}
