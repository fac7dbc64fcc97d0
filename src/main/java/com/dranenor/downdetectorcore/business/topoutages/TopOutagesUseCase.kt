package com.dranenor.downdetectorcore.business.topoutages

import com.badoo.reaktive.observable.Observable

/**
 * The top-outages card's data: the sites of the user's country with the most trouble first.
 */
interface TopOutagesUseCase {
    /**
     * OutagesIdle until a fetch ends and again after cancel.
     */
    val state: Observable<TopOutagesState>

    /**
     * Fetches the top outages once; a fetch still running is dropped first.
     */
    fun execute()

    fun cancel()
}
