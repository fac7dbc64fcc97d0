package com.dranenor.commoncardsframework.webview

import kotlinx.coroutines.flow.Flow

/** The web view card's page preview as the manager publishes it. */
interface WebviewInteractor {
    fun observeState(): Flow<WebPreviewState>
}

class WebviewInteractorImpl(private val manager: WebviewManager) : WebviewInteractor {
    override fun observeState(): Flow<WebPreviewState> = manager.observeState()
}
