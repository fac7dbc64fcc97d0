package com.dranenor.mobile4.screens.main.sidemenu.signin

/**
 * Injects a [SignInFragment]; the screen hosting the side menu hands out the [Provider] through
 * its context.
 */
interface SignInComponent {

    fun inject(fragment: SignInFragment)

    interface Provider {
        fun fragment(fragment: SignInFragment): SignInComponent
    }
}
