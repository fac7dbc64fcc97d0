package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

/**
 * Injects a [DeleteAccountFragment]; the screen hosting the side menu hands out the [Provider]
 * through its context.
 */
interface DeleteAccountComponent {

    fun inject(fragment: DeleteAccountFragment)

    interface Provider {
        fun deleteAccountFragmentComponent(fragment: DeleteAccountFragment): DeleteAccountComponent
    }
}
