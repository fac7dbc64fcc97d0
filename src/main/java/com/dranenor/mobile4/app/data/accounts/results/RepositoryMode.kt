package com.dranenor.mobile4.app.data.accounts.results

/**
 * Mode of the results repository, local or account
 */
enum class RepositoryMode {
    /**
     * Results come from local storage.
     */
    LOCAL,
    /**
     * Results come from the signed-in account.
     */
    ACCOUNT
}
