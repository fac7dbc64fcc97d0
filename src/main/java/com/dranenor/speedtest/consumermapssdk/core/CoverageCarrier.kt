/*
 * A serializable carrier record for coverage maps, converted to and from JSON with the default
 * Json instance, where the JSON keys "name" and "country" fill carrierName and countryCode. The
 * with-helpers return modified copies, and equality and hashing look only at carrierId.
 */
package com.dranenor.speedtest.consumermapssdk.core

import com.dranenor.speedtest.consumermapssdk.log.Log2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class CoverageCarrier(
    val carrierId: Double,
    val testCount: Double,
    @SerialName("name")
    val carrierName: String,
    @SerialName("country")
    val countryCode: String,
    val isUserCarrier: Boolean = false,
    val isDefault: Boolean = false
) {

    fun toJsonString(): String =
        Json.encodeToString<CoverageCarrier>(this)

    companion object {

        private val logger = Log2("CoverageCarrier")

        // Returns null when decoding raises SerializationException; other exceptions still
        // propagate.
        fun fromJson(jsonString: String): CoverageCarrier? {
            try {
                return Json.decodeFromString<CoverageCarrier>(jsonString)
            } catch (e: SerializationException) {
                logger.debug("Serialization exception $e")
            }
            return null
        }
    }

    fun withCarrierName(targetCarrierName: String): CoverageCarrier {
        return this.copy(carrierName = targetCarrierName)
    }

    fun withAddedTests(amount: Double): CoverageCarrier {
        // For example, testCount 3.0 plus amount 2.0 gives a copy with 5.0, still equal to the
        // original because the id is unchanged.
        return this.copy(testCount = this.testCount + amount)
    }

    // Carriers are identified by their id alone
    override fun equals(other: Any?): Boolean =
        other is CoverageCarrier && carrierId == other.carrierId

    /**
     * Truncates the Double id, so ids 7.0 and 7.9 share a hash but are unequal, while equal ids
     * always hash alike.
     */
    override fun hashCode(): Int = carrierId.toInt()
}
