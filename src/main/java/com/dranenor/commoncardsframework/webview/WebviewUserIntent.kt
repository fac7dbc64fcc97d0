package com.dranenor.commoncardsframework.webview

import com.dranenor.commoncardsframework.mainview.CardType
import com.dranenor.commoncardsframework.mainview.CardsManager
import kotlinx.coroutines.flow.first

/** What the user does on the web view card; cardId is the card's id (its fragment's tag). */
interface WebviewUserIntent {
    /** The card came into view: its page preview is fetched and the impression reported. */
    suspend fun onScreenOpen(url: String)

    fun onExpandClicked(url: String, cardId: String)

    fun onCollapseClicked(url: String, cardId: String)

    fun onTryAgainClicked(url: String)

    fun onCardRemoved()
}

class WebviewUserIntentImpl(
    private val webviewManager: WebviewManager,
    private val cardsManager: CardsManager,
    private val analytic: WebviewCardAnalytic,
) : WebviewUserIntent {
    override suspend fun onScreenOpen(url: String) {
        webviewManager.fetchContent(url)
        val position = cardsManager.observeCardTypes().first().indexOfFirst { it.cardType is CardType.Webview }
        analytic.onArticleImpression(url, position)
    }

    override fun onExpandClicked(url: String, cardId: String) {
        analytic.onArticleExpandTap(url, cardsManager.getCardPosition(cardId))
        cardsManager.expandCard(cardId)
        webviewManager.expandCard(url)
    }

    override fun onCollapseClicked(url: String, cardId: String) {
        cardsManager.collapseCard(cardId)
        webviewManager.collapseExpandedCard(url)
    }

    override fun onTryAgainClicked(url: String) = webviewManager.fetchContent(url)

    override fun onCardRemoved() = webviewManager.clear()
}
