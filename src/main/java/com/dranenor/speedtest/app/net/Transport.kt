package com.dranenor.speedtest.app.net

/**
 * Transport a network uses, mirroring the transport types of NetworkCapabilities.
 */
enum class Transport {
    /**
     * The transport of this network could not be determined.
     */
    TRANSPORT_UNKNOWN,

    /**
     * Indicates this network uses a Cellular transport.
     */
    TRANSPORT_CELLULAR,

    /**
     * Indicates this network uses a Wi-Fi transport.
     */
    TRANSPORT_WIFI,

    /**
     * Indicates this network uses a Bluetooth transport.
     */
    TRANSPORT_BLUETOOTH,

    /**
     * Indicates this network uses an Ethernet transport.
     */
    TRANSPORT_ETHERNET,

    /**
     * Indicates this network uses a VPN transport.
     */
    TRANSPORT_VPN,

    /**
     * Indicates this network uses a Wi-Fi Aware transport.
     */
    TRANSPORT_WIFI_AWARE,

    /**
     * Indicates this network uses a LoWPAN transport.
     */
    TRANSPORT_LOWPAN,

    /**
     * Indicates this network uses a Test-only testing transport.
     */
    TRANSPORT_TEST,

    /**
     * Indicates this network uses a USB transport.
     */
    TRANSPORT_USB,

    /**
     * Indicates this network uses a Thread transport.
     */
    TRANSPORT_THREAD,

    /**
     * Indicates this network uses a Satellite transport.
     */
    TRANSPORT_SATELLITE,
}
