package com.dranenor.commoncardsframework.topOutage

import kotlinx.coroutines.flow.Flow

/** The top-outages card's state: what the card shows. */
interface TopOutagePresenter {
    fun state(): Flow<TopOutageViewState>
}

class TopOutagePresenterImpl(private val interactor: TopOutageInteractor) : TopOutagePresenter {
    override fun state(): Flow<TopOutageViewState> = interactor.observeTopOutages()
}
