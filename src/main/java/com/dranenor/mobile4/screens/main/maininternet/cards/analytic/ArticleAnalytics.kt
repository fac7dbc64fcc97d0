/*
 * Reports article card analytics by turning each WebviewCardAnalytic callback into one named
 * EventLogger event with a parameter map. Impression and expand-tap events carry the article slug
 * and the card position. Load failures carry the slug and the exception text in place of a
 * position.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.commoncardsframework.webview.WebviewCardAnalytic
import com.dranenor.tools.logging.EventLogger

class ArticleAnalytics : WebviewCardAnalytic {
    private companion object {
        /**
         * Event names and parameter keys shared by the three callbacks; the expand-tap and
         * impression events use the same two keys.
         */
        const val EVENT_IMPRESSION = "articleImpression"
        const val EVENT_EXPAND_TAP = "articleExpandTap"
        const val KEY_SLUG = "slug"
        const val KEY_CARD_POSITION = "cardPosition"
        const val KEY_EXCEPTION = "exception"
        const val EVENT_LOAD_FAIL = "articleLoadFail"
    }

    override fun onArticleExpandTap(slug: String, position: Int) {
        EventLogger.logEvent(EVENT_EXPAND_TAP, mapOf(
            KEY_SLUG to slug,
            KEY_CARD_POSITION to position
        ))
    }

    override fun onArticleImpression(slug: String, position: Int) {
        EventLogger.logEvent(EVENT_IMPRESSION, mapOf(
            KEY_SLUG to slug,
            KEY_CARD_POSITION to position
        ))
    }

    override fun onArticleLoadFail(slug: String, exception: String) {
        EventLogger.logEvent(EVENT_LOAD_FAIL, mapOf(
            KEY_SLUG to slug,
            KEY_EXCEPTION to exception
        ))
    }

}
