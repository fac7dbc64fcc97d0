package com.dranenor.commoncardsframework.webview

/**
 * Article card events: an article shown, its card tapped open, and a failed load.
 */
interface WebviewCardAnalytic {
    fun onArticleImpression(slug: String, position: Int)

    fun onArticleExpandTap(slug: String, position: Int)

    fun onArticleLoadFail(slug: String, exception: String)
}
