/*
 * Holds the ordered list of cards to show and lets callers observe it. The list starts from a
 * fixed default order. A coroutine launched at construction listens to speed test events. On each
 * Finished event it reads the raw card order config, parses it as a JSON list of card types when
 * it differs from the last string seen, and replaces the list with the speedtest card prepended.
 * After every Finished event the current order is reported to layout analytics as a compact key
 * string.
 */
package com.dranenor.commoncardsframework.mainview

import com.dranenor.commoncardsframework.speedtest.SpeedTestController
import com.dranenor.commoncardsframework.speedtest.TestEvent
import com.dranenor.commoncardsframework.webview.WebviewCardConfig
import com.dranenor.kmm.framework.coroutine.DefaultDispatchersProvider
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import com.dranenor.kmm.framework.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal class CardOrderConfigManagerImpl(
    private val speedtestManager: SpeedTestController,
    private val webviewCardConfig: WebviewCardConfig,
    private val cardOrderConfigProvider: CardOrderConfigProvider,
    private val cardsLayoutAnalytics: CardsLayoutAnalytic,
    dispatchersProvider: DispatchersProvider = DefaultDispatchersProvider()
) : CardOrderConfigManager {

    /**
     * Seeded at construction, so observers see the default order until a finished test yields a
     * config that parses.
     */
    private val cardsState = MutableStateFlow(defaultCards())
    private val logger = Logger("CardOrderConfigManagerImpl")

    private val json = Json {
        ignoreUnknownKeys = true
    }

    private val scope = CoroutineScope(dispatchersProvider.default)

    /**
     * Updated before parsing, so a repeated string, even one that failed to parse, is not parsed
     * or logged again.
     */
    private var lastConfig: String? = null

    override fun observeCards(): Flow<List<CardType>> =
        cardsState
            .distinctUntilChanged { old, new ->
                old == new
            }

    init {
        scope.launch {
            speedtestManager
                .observeState()
                .collect { event ->
                    if (event == TestEvent.Finished) {
                        val rawConfig = cardOrderConfigProvider.config()

                        if (rawConfig != lastConfig) {
                            lastConfig = rawConfig

                            runCatching {
                                // With the library's default discriminator the config looks like
                                // [{"type":"survey"},{"type":"article","url":"…"}]; extra keys are
                                // ignored, but an unknown type name or a missing url fails the
                                // whole list and leaves the current cards unchanged.
                                json.decodeFromString(ListSerializer(CardType.serializer()), rawConfig)
                            }
                                .onFailure { error ->
                                    logger.debug("Failed to parse card order config, using default config. Error: $error")
                                }
                                .onSuccess { newCards ->
                                    // The speedtest card always comes first, ahead of the configured order
                                    val cards: List<CardType> = listOf(CardType.Speedtest) + newCards

                                    cardsState.update {
                                        cards
                                    }
                                }
                        }

                        cardsLayoutAnalytics.report(
                            payload = cardsState.value.joinToString(separator = "") {
                                it.toConfigKey()
                            }
                        )
                    }
                }
        }
    }

    private fun defaultCards(): List<CardType> =
        listOf(
            CardType.Speedtest,
            CardType.Survey,
            CardType.Webview(webviewCardConfig.webviewCardUrl),
            CardType.CompareResults,
            CardType.TopOutages
        )

    private fun CardType.toConfigKey(): String {
        return when (this) {
            is CardType.Speedtest -> ""
            is CardType.Survey -> "sur"
            is CardType.Webview -> "art"
            is CardType.CompareResults -> "cys"
            is CardType.TopOutages -> "dto"
        }
    }
}
