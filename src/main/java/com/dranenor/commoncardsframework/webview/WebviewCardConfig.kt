package com.dranenor.commoncardsframework.webview

/**
 * The WebviewCard configuration interface, components consuming the card must implement
 */
interface WebviewCardConfig {
    /**
     * This method should return the url to the external web content.
     * With the url you can open a preview card and expanded card with the web content inside.
     */
    val webviewCardUrl: String
}
