package com.dranenor.mobile4.app.data.accounts.results

/**
 * Whether the account's result store is running: Available for the signed-in user, else
 * UnAvailable.
 */
sealed class DataStoreState {
    data class Available(val userId: String) : DataStoreState()

    object UnAvailable : DataStoreState()
}
