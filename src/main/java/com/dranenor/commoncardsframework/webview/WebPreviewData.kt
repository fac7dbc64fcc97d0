package com.dranenor.commoncardsframework.webview

/** Contains information extracted from the web page */
data class WebPreviewData(
    val imageUrl: String?,
    val websiteTitle: String?,
    val publishDate: String?,
    val statusCode: Int
)
