/*
 * Defines the card kinds as a serializable sealed hierarchy; each SerialName is the type name
 * expected in the card order JSON, and only the article card carries data, its url.
 */
package com.dranenor.commoncardsframework.mainview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CardType {
    @Serializable
    @SerialName("speedtest")
    data object Speedtest : CardType()

    @Serializable
    @SerialName("survey")
    data object Survey : CardType()

    @Serializable
    @SerialName("article")
    data class Webview(val url: String) : CardType()

    @Serializable
    @SerialName("compare_your_speed")
    data object CompareResults : CardType()

    @Serializable
    @SerialName("top_outages")
    data object TopOutages : CardType()
}
