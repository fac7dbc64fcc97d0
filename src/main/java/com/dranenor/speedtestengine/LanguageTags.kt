@file:JvmName("LanguageTags")

package com.dranenor.speedtestengine

import java.util.Locale

/**
 * Converts the default Locale to a language tag compatible with the server.
 */
fun getSystemLanguageTag(): String =
    toLanguageTag(Locale.getDefault())

/**
 * Only zh keeps a region part: zh-TW gives "zh-Hant", zh-CN or bare zh gives "zh-Hans"; en-US
 * gives "en".
 */
fun toLanguageTag(locale: Locale): String {
    /**
     * zh-Hans - Chinese Mainland
     * zh-Hant - Chinese Taiwan and Chinese Hong Kong
     * id - Indonesia
     */
    return when (locale.language) {
        "zh" -> when (locale.country) {
            "HK", "TW" -> "zh-Hant"
            else -> "zh-Hans"
        }
        "in" -> "id" // android uses the old code for indonesian `in`
        else -> locale.language
    }
}
