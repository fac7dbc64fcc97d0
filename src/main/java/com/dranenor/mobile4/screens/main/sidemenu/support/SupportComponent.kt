package com.dranenor.mobile4.screens.main.sidemenu.support

/**
 * Injects a [SupportFragment]; the screen hosting the side menu hands out the [Provider] through
 * its context.
 */
interface SupportComponent {

    fun inject(fragment: SupportFragment)

    interface Provider {
        fun supportComponent(fragment: SupportFragment): SupportComponent
    }
}
