package com.dranenor.mobile4.screens.main

import io.reactivex.Single

interface DeepLinkChecker {

    /**
     * Must be called before shouldGoToDetail so that test completion is tracked.
     */
    fun initialize()

    /**
     * Checks whether the result with the given guid is saved and should be
     * opened in the detail view. A result that belongs to the speed test that
     * just completed does not go to the detail view.
     *
     * @return Single<Boolean> to emit whether or not to navigate go to the detail view
     */
    fun shouldGoToDetail(guid: String): Single<Boolean>
}
