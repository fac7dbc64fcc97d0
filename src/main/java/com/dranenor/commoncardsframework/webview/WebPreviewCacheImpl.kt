package com.dranenor.commoncardsframework.webview

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps preview data in memory for the life of the process; a later set for the same url replaces
 * the earlier data.
 */
class WebPreviewCacheImpl : WebPreviewCache {
    private val cache = ConcurrentHashMap<String, WebPreviewData>()

    override fun getPreviewData(url: String): WebPreviewData? = cache[url]

    override fun setPreviewData(url: String, data: WebPreviewData) {
        cache[url] = data
    }
}
