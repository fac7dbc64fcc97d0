package com.dranenor.commoncardsframework.adapters

/**
 * The connection category the cards show for a result (personal best dialog, analytics). The
 * order follows the connection type codes of the network info (0 generic mobile .. 6 bluetooth).
 */
enum class NetworkType {
    GENERICMOBILE,
    WIFI,
    THREEG,
    LTE,
    FIVEG,
    ETHERNET,
    BLUETOOTH,
    UNKNOWN,
}

/**
 * The same category under the name the personal-best state and the account result mappers use.
 */
typealias ConnectionType2 = NetworkType
