/*
 * Models one purchase report and encodes it as JSON text.
 */
package com.dranenor.speedtestengine.reporting

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class PurchaseReport(
    val token: String,
    val sku: String,
    val history: HistoryToken? = null,
    val current: CurrentToken? = null,
    val local: LocalToken? = null
) {
    fun toJsonString(): String {
        // With encodeDefaults off, parts still at their null default are left out of the output.
        val json = Json { encodeDefaults = false }
        return json.encodeToString(this)
    }
}
