/*
 * A serializable token holding a purchase time. toJson gives output such as {"purchaseTime":5}.
 */
package com.dranenor.speedtestengine.reporting

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class HistoryToken(
    val purchaseTime: Long
) {

    fun toJson(): String {
        return Json { encodeDefaults = false }.encodeToString(serializer(), this)
    }
}
