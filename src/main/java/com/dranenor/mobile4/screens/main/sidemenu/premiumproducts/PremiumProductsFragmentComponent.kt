package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

/**
 * Injects a [PremiumProductsFragment]; the screen hosting the side menu hands out the [Builder]
 * through its context.
 */
interface PremiumProductsFragmentComponent {

    fun inject(fragment: PremiumProductsFragment)

    interface Builder {
        fun supportFragment(fragment: PremiumProductsFragment): PremiumProductsFragmentComponent
    }
}
