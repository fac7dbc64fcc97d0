@file:JvmName("LocaleUtil")

package com.dranenor.speedtestengine

import java.util.Locale

/**
 * Extension function to get the O2 locale identifier for the given Locale.
 */
fun Locale.o2Id(): String {
    // For example, zh_TW gives zh-Hant, zh_CN or bare zh gives zh-Hans, and in gives id.
    return when (language) {
        "zh" ->
            when (country) {
                // Regions mapped to Traditional Chinese
                "HK", "TW" -> "zh-Hant"
                // If not traditional Chinese, default to simplified
                else -> "zh-Hans"
            }
        // Legacy language code for Indonesian
        "in" -> "id"
        else -> language
    }
}

/**
 * Generate the O2 locale identifier for the current default locale.
 */
fun defaultLocaleO2Id(): String {
    // Reads the default locale on every call, so a runtime change is picked up.
    return Locale.getDefault().o2Id()
}
