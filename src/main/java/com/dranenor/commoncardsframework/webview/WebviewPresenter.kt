/*
 * Turns the interactor's web preview states into the card's view states: a
 * WebviewViewStateCollector receives each state, along with the flow's collector and this
 * presenter, and emits into the returned flow.
 */
package com.dranenor.commoncardsframework.webview

import com.dranenor.commoncardsframework.webview.formatter.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The web view card's states for its fragment. */
interface WebviewPresenter {
    fun observeViewState(): Flow<WebviewViewState>
}

class WebviewPresenterImpl(
    private val interactor: WebviewInteractor,
    val dateTimeFormatter: DateTimeFormatter,
) : WebviewPresenter {
    /**
     * The flow is cold, so each collector of the view states starts its own collection of the
     * interactor's states.
     */
    override fun observeViewState(): Flow<WebviewViewState> = flow {
        interactor.observeState().collect(WebviewViewStateCollector(this, this@WebviewPresenterImpl))
    }
}
