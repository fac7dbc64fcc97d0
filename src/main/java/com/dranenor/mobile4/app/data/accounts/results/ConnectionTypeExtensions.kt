/*
 * Translates connection types between three types: the stored UniversalConnectionType, the speed
 * test engine's detailed type (imported as ConnectionType) and the cards framework's NetworkType.
 * It also gives a display label and a fixed-line check. Detailed engine types collapse into a few
 * groups, and going back from a group picks one representative engine type, so an engine subtype
 * does not survive a round trip.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.datastore.generated.model.UniversalConnectionType
import com.dranenor.commoncardsframework.adapters.NetworkType
import com.dranenor.speedtestengine.NetworkType as ConnectionType

/**
 * Each group maps to one representative engine type. For example, ThreeG becomes EvdoB, so Hspa
 * goes to ThreeG and comes back as EvdoB. Values not matched become Unknown.
 */
fun UniversalConnectionType.toConnectionType(): ConnectionType {
    return when (this) {
        UniversalConnectionType.Wifi -> ConnectionType.Wifi
        UniversalConnectionType.GenericMobile -> ConnectionType.Edge
        UniversalConnectionType.ThreeG -> ConnectionType.EvdoB
        UniversalConnectionType.LTE -> ConnectionType.Lte
        UniversalConnectionType.FiveG -> ConnectionType.Nr
        UniversalConnectionType.Ethernet -> ConnectionType.Ethernet
        UniversalConnectionType.Bluetooth -> ConnectionType.Bluetooth
        else -> ConnectionType.Unknown
    }
}

/**
 * Uses the same grouping as toGenericType; values not listed, including Unknown, map to
 * UniversalConnectionType.Unknown.
 */
fun ConnectionType.toUniversalConnectionType(): UniversalConnectionType {
    return when (this) {
        ConnectionType.Cell,
        ConnectionType.Gprs,
        ConnectionType.Edge,
        ConnectionType.Gsm -> UniversalConnectionType.GenericMobile
        ConnectionType.Iwlan,
        ConnectionType.Wifi -> UniversalConnectionType.Wifi
        ConnectionType.Cdma,
        ConnectionType.Ehrpd,
        ConnectionType.EvdoA,
        ConnectionType.EvdoB,
        ConnectionType.Evdo0,
        ConnectionType.Hsdpa,
        ConnectionType.Hspa,
        ConnectionType.Hspap,
        ConnectionType.Hsupa,
        ConnectionType.Iden,
        ConnectionType.OnexRTT,
        ConnectionType.TdScdma,
        ConnectionType.Umts -> UniversalConnectionType.ThreeG
        ConnectionType.Lte,
        ConnectionType.LteCa -> UniversalConnectionType.LTE
        ConnectionType.Nr -> UniversalConnectionType.FiveG
        ConnectionType.Ethernet -> UniversalConnectionType.Ethernet
        ConnectionType.Bluetooth -> UniversalConnectionType.Bluetooth
        else -> UniversalConnectionType.Unknown
    }
}

/**
 * Labels follow the groups of toUniversalConnectionType. For example, Iwlan gives "Wifi" and LteCa
 * gives "LTE"; anything not listed gives "Unknown".
 */
fun ConnectionType.toGenericType(): String {
    return when (this) {
        ConnectionType.Cell,
        ConnectionType.Gprs,
        ConnectionType.Edge,
        ConnectionType.Gsm -> "Generic Mobile"
        ConnectionType.Wifi,
        ConnectionType.Iwlan -> "Wifi"
        ConnectionType.Cdma,
        ConnectionType.Ehrpd,
        ConnectionType.EvdoA,
        ConnectionType.EvdoB,
        ConnectionType.Evdo0,
        ConnectionType.Hsdpa,
        ConnectionType.Hspa,
        ConnectionType.Hspap,
        ConnectionType.Hsupa,
        ConnectionType.Iden,
        ConnectionType.OnexRTT,
        ConnectionType.TdScdma,
        ConnectionType.Umts -> "3G"
        ConnectionType.Lte,
        ConnectionType.LteCa -> "LTE"
        ConnectionType.Nr -> "5G"
        ConnectionType.Ethernet -> "Ethernet"
        ConnectionType.Bluetooth -> "Bluetooth"
        else -> "Unknown"
    }
}

/**
 * Uses the same representative types as UniversalConnectionType.toConnectionType; for example,
 * THREEG becomes EvdoB.
 */
fun NetworkType.toConnectionType(): ConnectionType {
    return when (this) {
        NetworkType.WIFI -> ConnectionType.Wifi
        NetworkType.GENERICMOBILE -> ConnectionType.Edge
        NetworkType.THREEG -> ConnectionType.EvdoB
        NetworkType.LTE -> ConnectionType.Lte
        NetworkType.FIVEG -> ConnectionType.Nr
        NetworkType.ETHERNET -> ConnectionType.Ethernet
        NetworkType.BLUETOOTH -> ConnectionType.Bluetooth
        else -> ConnectionType.Unknown
    }
}

fun NetworkType.isFixed(): Boolean {
    return this == NetworkType.WIFI || this == NetworkType.ETHERNET || this == NetworkType.BLUETOOTH
}

/**
 * Only Wifi, Ethernet and Bluetooth return true; Iwlan, though labelled "Wifi" above, returns
 * false.
 */
fun ConnectionType.isFixed(): Boolean {
    return this == ConnectionType.Wifi || this == ConnectionType.Ethernet || this == ConnectionType.Bluetooth
}
