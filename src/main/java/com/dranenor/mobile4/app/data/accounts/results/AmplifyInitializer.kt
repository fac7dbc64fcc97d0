package com.dranenor.mobile4.app.data.accounts.results

/**
 * Sets up the account data store once, and tells it which user the data belongs to.
 */
interface AmplifyInitializer {
    /**
     * True when the store is (or already was) set up.
     */
    fun initialize(): Boolean

    fun setUserId(userId: String)
}
