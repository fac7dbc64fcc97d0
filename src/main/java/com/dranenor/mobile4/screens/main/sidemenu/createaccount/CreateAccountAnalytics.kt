package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import kotlinx.coroutines.flow.Flow

/**
 * The create-account page's states, which [CreateAccountFragment] collects while started:
 * [CreateAccountPresenterImpl].
 */
interface CreateAccountAnalytics {
    fun viewStates(): Flow<CreateAccountState>
}
