/*
 * Extension functions that convert between adapter ConnectionType2 values, the engine's
 * NetworkType and the stored UniversalConnectionType, plus display labels and non-mobile checks.
 * Many NetworkType values fold into one connection category, and the reverse maps pick one
 * representative per category, so the round trips lose detail. For example, Hspa maps to ThreeG,
 * and ThreeG maps back to EvdoB.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.datastore.generated.model.UniversalConnectionType
import com.dranenor.commoncardsframework.adapters.ConnectionType2
import com.dranenor.speedtestengine.NetworkType

/**
 * UNKNOWN counts as non-mobile here, the same as in NetworkType.isNonMobile below.
 */
fun ConnectionType2.isNonMobileAdapter(): Boolean {
    return this == ConnectionType2.ETHERNET ||
            this == ConnectionType2.WIFI ||
            this == ConnectionType2.BLUETOOTH ||
            this == ConnectionType2.UNKNOWN
}

fun NetworkType.isNonMobile(): Boolean {
    return this == NetworkType.Ethernet ||
            this == NetworkType.Wifi ||
            this == NetworkType.Bluetooth ||
            this == NetworkType.Unknown
}

/**
 * Each category maps back to a single representative NetworkType: GenericMobile to Edge, ThreeG to
 * EvdoB. Any value not listed, including Unknown, becomes NetworkType.Unknown.
 */
fun UniversalConnectionType.toNetworkType(): NetworkType {
    return when (this) {
        UniversalConnectionType.Wifi -> NetworkType.Wifi
        UniversalConnectionType.GenericMobile -> NetworkType.Edge // catch all
        UniversalConnectionType.ThreeG -> NetworkType.EvdoB
        UniversalConnectionType.LTE -> NetworkType.Lte
        UniversalConnectionType.FiveG -> NetworkType.Nr
        UniversalConnectionType.Ethernet -> NetworkType.Ethernet
        UniversalConnectionType.Bluetooth -> NetworkType.Bluetooth
        else -> NetworkType.Unknown
    }
}

/**
 * Uses the same representatives as UniversalConnectionType.toNetworkType, so an adapter type and
 * its stored category resolve to the same NetworkType. For example, THREEG and ThreeG both give
 * EvdoB.
 */
fun ConnectionType2.adapterToNetworkType(): NetworkType {
    return when (this) {
        ConnectionType2.WIFI -> NetworkType.Wifi
        ConnectionType2.FIVEG -> NetworkType.Nr
        ConnectionType2.LTE -> NetworkType.Lte
        ConnectionType2.THREEG -> NetworkType.EvdoB
        ConnectionType2.GENERICMOBILE -> NetworkType.Edge
        ConnectionType2.ETHERNET -> NetworkType.Ethernet
        ConnectionType2.BLUETOOTH -> NetworkType.Bluetooth
        else -> NetworkType.Unknown
    }
}

/**
 * Uses the same groups as toConnectionType below, so a label always matches the category that gets
 * stored. For example, Iwlan shows "Wifi" and is stored as Wifi, and LteCa shows "LTE" and is
 * stored as LTE.
 */
fun NetworkType.getDisplayName(): String {
    return when (this) {
        NetworkType.Cell,
        NetworkType.Gprs,
        NetworkType.Edge,
        NetworkType.Gsm -> "Generic Mobile"

        NetworkType.Wifi,
        NetworkType.Iwlan -> "Wifi"

        NetworkType.Umts,
        NetworkType.Cdma,
        NetworkType.Evdo0,
        NetworkType.EvdoA,
        NetworkType.OnexRTT,
        NetworkType.Hsdpa,
        NetworkType.Hspa,
        NetworkType.Iden,
        NetworkType.Ehrpd,
        NetworkType.EvdoB,
        NetworkType.Hsupa,
        NetworkType.Hspap,
        NetworkType.TdScdma,
        -> "3G"

        NetworkType.Lte,
        NetworkType.LteCa,
        -> "LTE"

        NetworkType.Nr -> "5G"
        NetworkType.Ethernet -> "Ethernet"
        NetworkType.Bluetooth -> "Bluetooth"
        else -> "Unknown"
    }
}

/**
 * Any NetworkType not listed, such as Unknown, is stored as UniversalConnectionType.Unknown.
 */
fun NetworkType.toConnectionType(): UniversalConnectionType {
    return when (this) {
        NetworkType.Cell,
        NetworkType.Gprs,
        NetworkType.Edge,
        NetworkType.Gsm -> UniversalConnectionType.GenericMobile
        NetworkType.Wifi,
        NetworkType.Iwlan -> UniversalConnectionType.Wifi
        NetworkType.Umts,
        NetworkType.Cdma,
        NetworkType.Evdo0,
        NetworkType.EvdoA,
        NetworkType.OnexRTT,
        NetworkType.Hsdpa,
        NetworkType.Hspa,
        NetworkType.Iden,
        NetworkType.Ehrpd,
        NetworkType.EvdoB,
        NetworkType.Hsupa,
        NetworkType.Hspap,
        NetworkType.TdScdma,
        -> UniversalConnectionType.ThreeG
        NetworkType.Lte,
        NetworkType.LteCa,
        -> UniversalConnectionType.LTE
        NetworkType.Nr -> UniversalConnectionType.FiveG
        NetworkType.Ethernet -> UniversalConnectionType.Ethernet
        NetworkType.Bluetooth -> UniversalConnectionType.Bluetooth
        else -> UniversalConnectionType.Unknown
    }
}
