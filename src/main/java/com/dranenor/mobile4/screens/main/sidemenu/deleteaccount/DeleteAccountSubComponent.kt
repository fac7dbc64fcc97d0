package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

/**
 * Injects a [DeleteAccountFragment2]; the screen hosting the side menu hands out the [Provider]
 * through its context.
 */
interface DeleteAccountSubComponent {

    fun inject(fragment: DeleteAccountFragment2)

    interface Provider {
        fun createInjector(fragment: DeleteAccountFragment2): DeleteAccountSubComponent
    }
}
