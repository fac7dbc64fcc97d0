package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Holds the page's state across configuration changes (null until the first state) and passes the
 * page's clicks to the user intents.
 */
class PremiumProductsViewModel(
    presenter: PremiumProductsPresenterContract,
    private val userIntents: PremiumProductsUserIntents,
) : ViewModel() {

    val viewState: StateFlow<PremiumProductsState?> =
        presenter.observeState().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * A signed-out user is sent back to the side menu's first page, where signing in starts.
     */
    fun onSignInAndBuyNowClick() = userIntents.closeSideMenu()

    fun onBuyNowClick() = userIntents.purchaseSubscription()

    fun onEulaClick() = userIntents.openEulaPage()

    fun onManageSubscriptionClick() = userIntents.openManageSubscriptions()
}
