package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import kotlinx.coroutines.flow.Flow

/**
 * The page's state stream; each collection counts as one view of the page.
 */
interface PremiumProductsPresenterContract {
    fun observeState(): Flow<PremiumProductsState>
}
