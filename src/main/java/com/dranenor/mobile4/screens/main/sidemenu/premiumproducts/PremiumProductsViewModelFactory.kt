package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * This is a simple view model factory that will help managing the dependency of the view model to
 * the presenter contract and the handlers that will manage the buttons from the view.
 */
class PremiumProductsViewModelFactory(
    private val presenter: PremiumProductsPresenterContract,
    private val userIntents: PremiumProductsUserIntents,
) : ViewModelProvider.Factory {
    /**
     * The cast to T cannot be checked at runtime. The check below makes it hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself gets this
        // class. Any other class throws.
        if (modelClass.isAssignableFrom(PremiumProductsViewModel::class.java)) {
            return PremiumProductsViewModel(
                presenter = presenter,
                userIntents = userIntents,
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
