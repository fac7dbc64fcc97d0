/*
 * Turns an Android network specifier into a small serializable record of its class name plus,
 * where the type has them, a subscription ID or Wi-Fi band, and encodes that record as a JSON
 * string. fromSpecifier picks the builder by runtime type and returns null for an absent or
 * unrecognized specifier, so callers must handle null.
 */
package com.dranenor.speedtestengine.server

import android.net.NetworkSpecifier
import android.net.TelephonyNetworkSpecifier
import android.net.wifi.WifiNetworkSpecifier
import com.dranenor.android.AndroidVersion
import com.dranenor.speedtestengine.reporting.models.JsonConvertible
import com.dranenor.tools.logging.Logger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Serialized keys are "class", "subscriptionId" and "band"; a field that does not apply to the
 * specifier type is left null.
 */
@Serializable
internal data class NetworkSpecifierToJson(
    @SerialName("class")
    val className: String,
    val subscriptionId: Int?,
    val band: Int?
) : JsonConvertible {

    override fun toJson(): String {
        // A new Json instance is built on every call; under the library's default explicit nulls,
        // null fields are written as JSON null rather than dropped.
        val json = Json { encodeDefaults = true }
        return json.encodeToString(NetworkSpecifierToJson.serializer(), this)
    }

    companion object {
        // Converts a network specifier into its serializable form; unknown types yield null
        fun fromSpecifier(networkSpecifier: NetworkSpecifier?): NetworkSpecifierToJson? {
            return networkSpecifier?.let {
                when (it) {
                    is TelephonyNetworkSpecifier -> fromTelephonySpecifier(
                        telephonyNetworkSpecifier = it
                    )
                    is WifiNetworkSpecifier -> fromWifiSpecifier(
                        wifiNetworkSpecifier = it
                    )
                    else -> {
                        // This is only logged at debug level, never thrown; a null specifier skips
                        // this branch entirely and also returns null.
                        Logger.d(
                            RuntimeException("Unknown type of specifier ${it.javaClass.name}")
                        )
                        null
                    }
                }
            }
        }

        /**
         * "class" : <class name>
         * "subscriptionId" : <subscription ID value>
         */
        private fun fromTelephonySpecifier(
            telephonyNetworkSpecifier: TelephonyNetworkSpecifier
        ): NetworkSpecifierToJson {
            return NetworkSpecifierToJson(
                className = telephonyNetworkSpecifier.javaClass.name,
                subscriptionId = telephonyNetworkSpecifier.subscriptionId,
                band = null
            )
        }

        /**
         * "class" : <class name>
         * "band"  : <band value> // API 31+ only
         */
        private fun fromWifiSpecifier(
            wifiNetworkSpecifier: WifiNetworkSpecifier
        ): NetworkSpecifierToJson {
            // The band getter exists only from API 31, so on older devices the band stays null;
            // for example, SDK 30 yields both subscriptionId and band as null.
            if (AndroidVersion.getSdkVersion() < 31) {
                return NetworkSpecifierToJson(
                    className = wifiNetworkSpecifier.javaClass.name,
                    subscriptionId = null,
                    band = null
                )
            } else {
                return NetworkSpecifierToJson(
                    className = wifiNetworkSpecifier.javaClass.name,
                    subscriptionId = null,
                    band = wifiNetworkSpecifier.band
               )
            }
        }
    }
}
